// Stand-in for the BradeTro chat client (outside chat service and its SDK client, not to be had here): a local service that keeps the dialog.
package unnamed

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.util.Date
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import ru.bradetro.sdk.entity.AttributesEntity
import ru.bradetro.sdk.entity.BaseEntity
import ru.bradetro.sdk.entity.Bot
import ru.bradetro.sdk.entity.BradeTroError
import ru.bradetro.sdk.entity.ButtonPressedEvent
import ru.bradetro.sdk.entity.Department
import ru.bradetro.sdk.entity.DialogState
import ru.bradetro.sdk.entity.FileMessage
import ru.bradetro.sdk.entity.FileUploadedResponse
import ru.bradetro.sdk.entity.GenericMessage
import ru.bradetro.sdk.entity.KeyboardEntity
import ru.bradetro.sdk.entity.ResponseEntity
import ru.bradetro.sdk.entity.TextMessage
import ru.bradetro.sdk.entity.TypingEvent
import ru.bradetro.sdk.entity.Visitor

/**
 * The chat service as the visitor sees it: its departments (from the data file named by the system property
 * bradetro.data, default stubs/bradetro/data.json), the dialog history, the chosen department, the visitor's
 * attributes and pressed buttons. It has no operators (none sees the visitor typing); each department has a bot (its "bot" rules in the
 * data file) that answers a text or a pressed button, after replyDelayMs on its own thread, to the listeners.
 */
object ChatService {
    private val data: JsonObject? by lazy {
        val file = File(System.getProperty("bradetro.data") ?: "stubs/bradetro/data.json")
        if (file.exists()) JsonParser.parseString(file.readText()).asJsonObject else null
    }
    val departments: List<Department> by lazy { loadDepartments() }
    /** Receive the messages the service adds on its own (the bot's), as the client receives history. */
    val listeners = CopyOnWriteArrayList<(List<GenericMessage>) -> Unit>()
    private val botThread = Executors.newSingleThreadScheduledExecutor { Thread(it, "bradetro-bot").apply { isDaemon = true } }
    /** The connected visitor (the token the service gave at connect); each visitor has a dialog of their own. */
    var visitorToken: String? = null

    private class Dialog {
        val history = mutableListOf<GenericMessage>()
        val pressedButtons = mutableListOf<String>()
        var selectedDepartment: Department? = null
        var attributes: AttributesEntity? = null
    }
    private val dialogs = mutableMapOf<String?, Dialog>()
    private val dialog: Dialog @Synchronized get() = dialogs.getOrPut(visitorToken) { Dialog() }
    val history get() = dialog.history
    val pressedButtons get() = dialog.pressedButtons
    var selectedDepartment: Department?
        get() = dialog.selectedDepartment
        set(value) { dialog.selectedDepartment = value }
    var attributes: AttributesEntity?
        get() = dialog.attributes
        set(value) { dialog.attributes = value }

    /** Where the files the visitor sends are kept (the service's file store). */
    private val fileStore: File by lazy { File(System.getProperty("java.io.tmpdir"), "bradetro-files") }

    /** Takes a file the visitor sends into the file store; it is read back from the url in the answer. */
    @Synchronized
    fun upload(name: String, bytes: ByteArray): FileUploadedResponse {
        val file = File(File(fileStore, UUID.randomUUID().toString()).apply { mkdirs() }, File(name).name)
        file.writeBytes(bytes)
        return FileUploadedResponse(file.toURI().toString(), file.name)
    }

    private fun loadDepartments(): List<Department> {
        val root = data ?: return emptyList()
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
                selectedDepartment?.let { department -> botReply(department, entity.content, null) }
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
                selectedDepartment?.let { department -> botReply(department, null, entity.payload) }
            }
            is TypingEvent -> Unit
            is AttributesEntity -> attributes = entity
            else -> response.error = listOf(BradeTroError.INVALID_MESSAGE)
        }
        return response
    }

    private fun botRules(department: Department): JsonObject? = data?.getAsJsonArray("departments")
        ?.map { it.asJsonObject }?.firstOrNull { it.get("id").asString == department.id }?.getAsJsonObject("bot")

    /**
     * The department's bot answers a text by the topic whose keywords it holds most (naming the topic and the words
     * found), a pressed button by the topic its payload names ("title|topic id"), else with the department's prompt;
     * every answer offers the department's topics as buttons. A pressed button also enters the history as the
     * visitor's message (its title), sent with the answer.
     */
    private fun botReply(department: Department, text: String?, pressed: String?) {
        val rules = botRules(department) ?: return
        val topics = rules.getAsJsonArray("topics")?.map { it.asJsonObject }.orEmpty()
        val lower = text?.lowercase().orEmpty()
        var found: List<String> = emptyList()
        val topic = if (pressed != null) {
            topics.firstOrNull { it.get("id").asString == pressed.substringAfter('|') }
        } else {
            topics.map { t -> t to t.getAsJsonArray("keywords").map { it.asString }.filter { lower.contains(it.lowercase()) } }
                .filter { it.second.isNotEmpty() }.maxByOrNull { it.second.size }?.also { found = it.second }?.first
        }
        val content = when {
            topic == null -> rules.get("prompt").asString
            found.isEmpty() -> "${topic.get("title").asString}: ${topic.get("answer").asString}"
            else -> "${topic.get("title").asString} (${found.joinToString(", ")}): ${topic.get("answer").asString}"
        }
        val echo = pressed?.let { p ->
            TextMessage(p.substringBefore('|')).apply { id = UUID.randomUUID().toString(); creator = Visitor() }
        }
        echo?.let { history.add(it) }
        val delay = data?.get("replyDelayMs")?.asLong ?: 500L
        val history = history
        botThread.schedule({
            val reply = TextMessage(content).apply {
                id = UUID.randomUUID().toString()
                createdAt = Date()
                creator = Bot()
                keyboard = KeyboardEntity().apply {
                    buttons = topics.map { t ->
                        KeyboardEntity.Button().apply {
                            label = t.get("title").asString
                            payload = label + "|" + t.get("id").asString
                        }
                    }
                }
            }
            synchronized(ChatService) { history.add(reply) }
            val added = listOfNotNull(echo, reply)
            listeners.forEach { it(added) }
        }, delay, TimeUnit.MILLISECONDS)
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
