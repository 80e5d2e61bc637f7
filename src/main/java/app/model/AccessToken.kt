package app.model

import lh.m_2

/**
 * Data class, so equality and hashCode cover both token and expiredAt.
 */
data class AccessToken(val token: String, val expiredAt: m_2)
