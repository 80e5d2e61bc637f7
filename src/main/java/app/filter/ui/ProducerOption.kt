/*
 * `ALL` carries a null id and heads the producer choices as the every-producer entry.
 */
package app.filter.ui

data class ProducerOption(val name: String, val id: String?) {
    companion object {
        val ALL = ProducerOption(name = "全部片商", id = null)
    }
}
