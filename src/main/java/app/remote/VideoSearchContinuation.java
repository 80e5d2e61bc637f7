/*
 * Resume frame for AccountService.searchVideosAdvanced, with fields for paging, filter lists, an
 * id set, a VideoType, a ComicFilterOption, history flags, a joda LocalDateTime and a long
 * timestamp.
 */
package app.remote;

import java.io.IOException;
import java.util.List;
import java.util.Set;

import app.model.AccessToken;
import domain.ComicFilterOption;
import domain.VideoType;

public final class VideoSearchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public List actorList;
    public String authDog;
    public boolean buyHistory;
    public ComicFilterOption filter;
    public boolean detail;
    public boolean favoriteHistory;
    public boolean likeHistory;
    public int current;
    public int pageSize;
    public boolean recommend;
    public String id;
    public String name;
    public Integer level;
    public Boolean promote;
    public Object result;
    public int label;
    public AccessToken owner;
    public org.joda.time.LocalDateTime status;
    public List tagList;
    public String videoCode;
    public final AccountService service;
    public long timestamp;
    public List topicList;
    public List typeList;
    public Set idSet;
    public VideoType videoType;
    public boolean watchHistory;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label follows the ContinuationImpl convention that tells the
        // re-entered method this frame is resuming rather than starting a fresh call.
        this.label |= Integer.MIN_VALUE;
        // searchVideosAdvanced takes 23 arguments before this frame, given here as null, 0 or
        // false by parameter type; no checked exception is caught.
        return this.service.searchVideosAdvanced(null, 0, 0, null, null, null, null, null, null, null, null, null, null, null, false, false, false, false, null, null, null, false, false, this);
    }

    public VideoSearchContinuation(AccountService accountService, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.service = accountService;
    }
}
