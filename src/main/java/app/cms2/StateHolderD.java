/*
 * Holds one CmsApi reference, fixed once at construction.
 */
package app.cms2;

public final class StateHolderD {
    public final CmsApi state;

    public StateHolderD(CmsApi cmsApi) {
        this.state = cmsApi;
    }
}
