package pipeline

import media.MediaInput
import media.MediaOption

/** A processing step run on an input with two options (VideoActionLambda kind 15, which no app code constructs). */
interface Pipeline {
    fun apply(input: MediaInput, first: MediaOption, second: MediaOption): Any?

    companion object {
        /** The static form the decompiled call reads: runs [pipeline] on [input]. */
        fun apply(pipeline: Pipeline, input: MediaInput, first: MediaOption, second: MediaOption): Any? =
            pipeline.apply(input, first, second)
    }
}
