package app.data

/** The value TaggedFlowCollector kind 17 hands its ContentMapper; nothing reads a member of it. */
class MappingSource
