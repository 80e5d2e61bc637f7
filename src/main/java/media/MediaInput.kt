package media

/** The input a [pipeline.Pipeline] step takes (VideoActionLambda kind 15); no file reads a member of it. */
interface MediaInput

/** An option handed to a [pipeline.Pipeline] step alongside its input (VideoActionLambda kind 15). */
interface MediaOption
