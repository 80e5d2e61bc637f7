/*
 * Holds one TopicRepository reference, assigned in the constructor and never reassigned
 * afterwards.
 */
package app.prefs;

import app.announcement2.TopicRepository;

public final class ModelHolder {

    public final TopicRepository topicRepository;

    public ModelHolder(TopicRepository topicRepository) {
        this.topicRepository = topicRepository;
    }
}
