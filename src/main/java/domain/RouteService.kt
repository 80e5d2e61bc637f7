package domain

import app.model.ContentType
import app.model.PingResult

/** Picks the API hotline by speed test and applies it; the periodic worker runs it. */
interface RouteService {
    suspend fun resolveRoute(type: ContentType): PingResult
}
