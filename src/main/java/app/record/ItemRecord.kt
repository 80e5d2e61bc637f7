package app.record

/** The record an item binding shows (MultiActionTask kind 7). */
class ItemRecord
