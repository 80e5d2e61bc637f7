package app.remote;

import com.evtanex.nova.data.remote.AnnouncementResponse;

/**
 * The query names are current and pageSize, even though the parameters are called offset and
 * limit; values go through as given.
 */
public interface AnnouncementApi {
    @aj.f_2("api/v1/announce")
    Object getAnnouncements(
            @aj.i_2("AuthDog") String authDog,
            @aj.t_2("current") int offset,
            @aj.t_2("pageSize") int limit,
            qd.d_2<? super AnnouncementResponse> continuation
    );
}
