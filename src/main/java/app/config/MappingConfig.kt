package app.config

/** The value TaggedFlowCollector kind 22 hands its ContentMapper; nothing reads a member of it. */
class MappingConfig
