/*
 * Holds one CmsApi reference, fixed once at construction.
 */
package app.cms2;

public final class StateHolderE {
    public final CmsApi state;

    public StateHolderE(CmsApi cmsApi) {
        this.state = cmsApi;
    }
}
