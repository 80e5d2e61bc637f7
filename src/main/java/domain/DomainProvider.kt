package domain

/**
 * One receiver of the alive report (the online time), registered in Koin and collected with getAll.
 */
interface DomainProvider {
    suspend fun uploadAliveReport(text: String)
}
