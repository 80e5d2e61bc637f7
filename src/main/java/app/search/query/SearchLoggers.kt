package app.search.query

import com.evtanex.nova.core.logging.NovaLogger

/**
 * 模块级日志记录器
 */
internal val logger by NovaLogger()
