package app.model

import org.apache.maven.artifact.versioning.ComparableVersion

/** The app's version, compared the way Maven compares versions. */
typealias Version = ComparableVersion
