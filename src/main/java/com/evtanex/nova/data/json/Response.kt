package com.evtanex.nova.data.json

import common.AmountLeadingContent

/**
 * The common shape of the server's replies: error is null on success.
 */
interface Response {
    val error: AmountLeadingContent?
}
