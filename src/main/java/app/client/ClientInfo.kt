package app.client

/** The client's public IP, sent as X-Forwarded-For and client-real-ip; empty until it is known. */
class ClientInfo {
    var ip: String = ""
}
