package ru.cyrafen.talvira.model

import com.google.gson.Gson
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import java.io.IOException

class ChatApi(private val client: OkHttpClient, private val parser: Gson) {

    companion object {
        private val contentType = MediaType.parse("application/json; charset=utf-8")
        /**
         * The %s takes the API method name, so request("getDestinations") posts to
         * .../1.0/getDestinations with the same key.
         */
        private var chatUrl: String ="https://messaging.bradetro.ru/1.0/%s?key=YOUR_BRADETRO_KEY"
    }


    // Posts the params as a JSON body to the given chat API method and returns the reply body
    fun request(method:String, vararg params:Pair<String,Any>): String {
        // execute() is synchronous: the calling thread blocks until the reply arrives, and network
        // failures and error statuses reach the caller as IOException.
        client.newCall(
                okhttp3.Request.Builder()
                        .url(String.format(chatUrl, method))
                        .post(RequestBody.create(contentType,parser.toJson(Request(params.toMap())))).build()).execute().use {
            if (!it.isSuccessful) throw IOException("Unexpected code $it")
            return it.body!!.string()
        }
    }

    fun getDestination(): GetDestinationResponse {
        return parser.fromJson(request("getDestinations"), GetDestinationResponse::class.java)
    }

    fun selectDestination(userId:Long, destinationType:String, destinationId:String, clientName:String, attr:Pair<String,String>){
        request("selectDestination", "user_id" to userId, "destination_type" to destinationType, "destination_id" to destinationId, "name" to clientName, "attributes" to attr)
    }

    fun sendMessage(clientId:String,message:String){
       request("sendMessage", "user_id" to clientId, "text" to message)
    }
}
