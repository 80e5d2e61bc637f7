/*
 * Holds one AnnouncementRepository reference, assigned in the constructor and never reassigned
 * afterwards.
 */
package app.prefs;

import app.announcement2.AnnouncementRepository;

public final class GraphHolder {

    public final AnnouncementRepository announcementRepository;

    public GraphHolder(AnnouncementRepository announcementRepository) {
        this.announcementRepository = announcementRepository;
    }
}
