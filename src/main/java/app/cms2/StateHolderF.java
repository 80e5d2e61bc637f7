/*
 * Holds one CmsApi reference, fixed once at construction.
 */
package app.cms2;

public final class StateHolderF {
    public final CmsApi state;

    public StateHolderF(CmsApi cmsApi) {
        this.state = cmsApi;
    }
}
