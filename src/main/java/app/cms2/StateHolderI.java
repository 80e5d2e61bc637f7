/*
 * Holds one CmsApi reference, fixed once at construction.
 */
package app.cms2;

public final class StateHolderI {
    public final CmsApi state;

    public StateHolderI(CmsApi cmsApi) {
        this.state = cmsApi;
    }
}
