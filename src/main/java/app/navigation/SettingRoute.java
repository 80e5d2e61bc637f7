/*
 * Route values whose describe() maps an int id to a path under /setting, several of them nested
 * under /setting/developer. Seventeen constants cover ids 0 through 16 in declaration order.
 * equals is not overridden, so two routes built with the same id are different objects that still
 * describe the same path.
 */
package app.navigation;

import effects.Describable;

public final class SettingRoute implements Describable {
    /**
     * Each constant's id is its case in describe(); renumbering one changes which path it reports.
     */
    public static final SettingRoute advertisementBenchmarks = new SettingRoute(0);
    public static final SettingRoute cdnDomains = new SettingRoute(1);
    public static final SettingRoute deviceId = new SettingRoute(2);
    public static final SettingRoute envConfiguration = new SettingRoute(3);
    public static final SettingRoute memberApiSetting = new SettingRoute(4);
    public static final SettingRoute ossBucketSettings = new SettingRoute(5);
    public static final SettingRoute developer = new SettingRoute(6);
    public static final SettingRoute testAppUpdate = new SettingRoute(7);
    public static final SettingRoute comicCoverList = new SettingRoute(8);
    public static final SettingRoute comicDetail = new SettingRoute(9);
    public static final SettingRoute gameScreen = new SettingRoute(10);
    public static final SettingRoute comicRead = new SettingRoute(11);
    public static final SettingRoute testShortVideoList = new SettingRoute(12);
    public static final SettingRoute testUploaderList = new SettingRoute(13);
    public static final SettingRoute testVideoCover = new SettingRoute(14);
    public static final SettingRoute withdrawScreen = new SettingRoute(15);
    public static final SettingRoute videoCoverBenchmark = new SettingRoute(16);
    /**
     * Set once by the public constructor, which accepts any int without a range check.
     */
    public final int id;

    public SettingRoute(int i) {
        this.id = i;
    }

    @Override
    public final String describe() {
        // Example: cdnDomains has id 1, so describe() returns /setting/developer/cdn-domains.
        switch (this.id) {
            case 0:
                return "/setting/advertisement-benchmarks";
            case 1:
                return "/setting/developer/cdn-domains";
            case 2:
                return "/setting/developer/device-id";
            case 3:
                return "/setting/developer/env-configuration";
            case 4:
                return "/setting/developer/member-api-setting";
            case 5:
                return "/setting/developer/oss-bucket-settings";
            // developer, id 6, yields the bare developer path that the other developer routes
            // extend.
            case 6:
                return "/setting/developer";
            case 7:
                return "/setting/developer/test-app-update";
            case 8:
                return "/setting/comic-cover-list";
            case 9:
                return "/setting/comic-detail";
            case 10:
                return "/setting/game-screen";
            case 11:
                return "/setting/comic-read";
            case 12:
                return "/setting/developer/test-short-video-list";
            case 13:
                return "/setting/developer/test-uploader-list";
            case 14:
                return "/setting/developer/test-video-cover";
            case 15:
                return "/setting/withdraw-screen";
            // default serves id 16 and any id outside 0 to 15, so new SettingRoute(-1) or new
            // SettingRoute(99) also reports the video-cover-benchmark path.
            default:
                return "/setting/developer/video-cover-benchmark";
        }
    }
}
