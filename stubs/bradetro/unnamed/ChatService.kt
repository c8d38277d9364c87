// Stand-in for the BradeTro chat client (outside chat service and its SDK client, not to be had here): a local service that keeps the dialog.
package unnamed

import com.google.gson.JsonParser
import java.io.File
import java.util.Date
import java.util.UUID
import ru.bradetro.sdk.entity.AttributesEntity
import ru.bradetro.sdk.entity.BaseEntity
import ru.bradetro.sdk.entity.BradeTroError
import ru.bradetro.sdk.entity.ButtonPressedEvent
import ru.bradetro.sdk.entity.Department
import ru.bradetro.sdk.entity.DialogState
import ru.bradetro.sdk.entity.FileMessage
import ru.bradetro.sdk.entity.GenericMessage
import ru.bradetro.sdk.entity.ResponseEntity
import ru.bradetro.sdk.entity.TextMessage
import ru.bradetro.sdk.entity.TypingEvent
import ru.bradetro.sdk.entity.Visitor

/**
 * The chat service as the visitor sees it: its departments (from the data file named by the system property
 * bradetro.data, default stubs/bradetro/data.json), the dialog history, the chosen department, the visitor's
 * attributes, typing and pressed buttons. It has no operators: sent messages stay sent, nobody answers.
 */
object ChatService {
    val departments: List<Department> by lazy { loadDepartments() }
    val history = mutableListOf<GenericMessage>()
    val pressedButtons = mutableListOf<String>()
    var selectedDepartment: Department? = null
    var attributes: AttributesEntity? = null
    var typingText: String? = null
    var visitorToken: String? = null

    private fun loadDepartments(): List<Department> {
        val file = File(System.getProperty("bradetro.data") ?: "stubs/bradetro/data.json")
        if (!file.exists()) return emptyList()
        val root = JsonParser.parseString(file.readText()).asJsonObject
        return root.getAsJsonArray("departments").map { e ->
            val o = e.asJsonObject
            Department(o.get("id").asString).apply { name = o.get("name").asString }
        }
    }

    @Synchronized
    fun dialogState(): DialogState = DialogState().apply {
        status = if (selectedDepartment == null) "new" else "queued"
        employeeStatus = "none"
        showInput = true
        employee = null
    }

    /** Takes one entity from the visitor and answers it with a response matched by correlationId. */
    @Synchronized
    fun accept(entity: BaseEntity): ResponseEntity {
        val response = ResponseEntity()
        response.correlationId = entity.correlationId
        when (entity) {
            is TextMessage -> {
                entity.id = UUID.randomUUID().toString()
                entity.createdAt = Date()
                entity.creator = Visitor()
                history.add(entity)
                response.sentMessage = ResponseEntity.SentMessage(entity.id, entity.createdAt)
            }
            is FileMessage -> {
                entity.id = UUID.randomUUID().toString()
                entity.createdAt = Date()
                entity.creator = Visitor()
                history.add(entity)
                response.sentMessage = ResponseEntity.SentMessage(entity.id, entity.createdAt)
            }
            is Department -> {
                val department = departments.firstOrNull { it.id == entity.id }
                if (department == null) response.error = listOf(BradeTroError.INVALID_DEPARTMENT)
                else selectedDepartment = department
            }
            is ButtonPressedEvent -> {
                pressedButtons.add(entity.payload)
                history.filterIsInstance<TextMessage>()
                    .lastOrNull { m -> m.keyboard?.buttons?.any { it.payload == entity.payload } == true }
                    ?.keyboard?.pressed = true
            }
            is TypingEvent -> typingText = entity.text
            is AttributesEntity -> attributes = entity
            else -> response.error = listOf(BradeTroError.INVALID_MESSAGE)
        }
        return response
    }

    @Synchronized
    fun messagesAfter(id: String?): List<GenericMessage> {
        val index = history.indexOfFirst { ChatServiceIds.idOf(it) == id }
        return if (index < 0) emptyList() else history.subList(index + 1, history.size).toList()
    }
}

internal object ChatServiceIds {
    fun idOf(message: GenericMessage): String? = when (message) {
        is TextMessage -> message.id
        is FileMessage -> message.id
        else -> null
    }
}
