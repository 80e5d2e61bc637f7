package app.ui.theme

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.ui.tag.ChipStyleLocals
import app.ui.tag.TagStyle as Style
import app.ui.tag.TagStyleLocals.TagStyleLocal as TagStyleLocals

import harz.app.client.main.R

import app.ui.component.AppSettingsLocal
import app.ui.component.AppSettings
import app.ui.component.ButtonStyleLocal
import app.ui.component.ButtonStyle
import app.ui.component.buttonTextStyle as DefaultButtonTextStyle
/*
import app.theme3.ThemeLocal
*/
import app.ui.component.drawShadow as appShadow
import app.ui.component.solidBackground
import app.ui.component.BorderStyle as ButtonBorder
import app.ui.component.BorderColors as ButtonBackground

import app.shortvideo.theme.LocalShortVideoListScreenThemeData as CardStyleLocal
import app.shortvideo.theme.LocalShortVideoPlayerTheme as DrawableImage
import app.theme3.VideoColors

import app.theme2.LocalAccountScreenTheme as AccountScreenThemeLocal
import app.theme2.AccountScreenThemeData
import app.theme2.AppTheme
import app.theme2.LocalBusinessCoopScreenTheme as BusinessCoopScreenThemeLocal
import app.theme2.DefaultAccountTheme
import app.theme2.LocalMyVideosScreenTheme
import app.theme2.LocalSettingScreenTheme as SettingScreenThemeLocal
import app.theme2.ShareScreenThemeData
import app.theme2.LocalShareScreenTheme as ShareScreenThemeLocal

/*
import app.theme3.AppThemeExtras
import app.theme3.AppThemeExtrasLocal
*/
import app.theme3.AppBarThemeLocal as Colors
/*
import app.theme3.DefaultLabelStyle
import app.theme3.DefaultSectionTitle
*/
import app.theme3.AppPalette as ExtraColors
/*
import app.theme3.ExtraThemeData
import app.theme3.ExtraThemeLocal
*/
import app.theme3.GradientColors
/*
import app.theme3.LabelStyle
import app.theme3.LabelStyleLocal
*/
import app.theme3.AppPalette as LightPalette
/*
import app.theme3.LocalAppColors
*/
import app.theme3.LocalThemeMode
/*
import app.theme3.SectionTitle
import app.theme3.SectionTitleLocal
*/
import app.theme3.SharedDefaults
/*
import app.theme3.ThemeWrapper
*/
import app.theme3.VideoControlsLocal
/*
import app.theme3.isLightTheme
*/

import app.theme.CMSScreenThemeData
import app.theme.CmsThemeLocals
import app.cms.theme.TopBannerType

import app.search.theme.SearchScreenThemeData

import app.filter.theme.ValsaNiaLocal

import app.announcement.AnnouncementComponents
import app.announcement.ImageState

import app.locals.LocalAvatarStyle as AvatarStyleLocal
/*
import app.comic.theme.ComicCoverStyle
import app.comic.theme.ComicCoverStyleLocal
import app.comic.theme.ComicScreenThemeLocal
import app.comic.theme.DefaultComicScreenTheme
*/

import novel.theme.NovelScreenTheme.defaultTheme as DefaultNovelScreenTheme
import novel.theme.NovelCoverStyle
import novel.theme.LocalNovelCoverStyle as NovelCoverStyleLocal
import novel.theme.LocalNovelScreenThemeData as NovelScreenThemeLocal

/*
import app.appcenter.theme.AppCenterThemeData
import app.appcenter.theme.AppCenterThemeLocal
*/

import ui.gamescreen.LocalGameScreenTheme as WalletCardStyleLocal

/**
 * Sets up the app-wide theme providers around [content].
 */
@Composable
internal fun AppThemeContent(darkTheme: Boolean, content: @Composable () -> Unit) {
    // Every value in this array is evaluated in the caller's composition before any of them is
    // provided. So the `.current` reads below (ButtonComponents, LocalDensity, LocalThemeMode,
    // MaterialTheme) see the providers outside AppThemeContent, never the entries set in this same
    // call. The LocalDensity entry keeps the outer density but pins fontScale to 1f, so sp sizes
    // inside content ignore the system font-scale setting. Layouts that assume text grows with
    // that setting will not get it here.
    CompositionLocalProvider(
        *arrayOf(
            AppSettingsLocal provides AppSettings(darkTheme = darkTheme),
/* // Left out: LocalAppColors, ThemeLocal and ThemeWrapper are written nowhere, and no built screen reads a tab theme, an update-dialog style or a SizeConfig.
            LocalAppColors provides AppThemeValues.textStyles,
            ThemeLocal provides AppThemeValues.updateBanner,
            ThemeWrapper provides AppThemeValues.loadingAnimations,
*/
            ChipStyleLocals.ChipStyleLocal provides Style(
                tagBackground = SolidColor(LightPalette.i),
                tagPaddings = PaddingValues(horizontal = 10.dp, vertical = 2.dp),
                textStyle = MaterialTheme.typography.caption.copy(
                    color = MaterialTheme.colors.primary,
                    fontWeight = FontWeight.W400
                ),
                horizontalSpacing = 0.dp,
                verticalSpacing = 0.dp,
                tagShape = RoundedCornerShape(4.dp),
                selectedStyle = AppThemeValues.createPillTitleStyle(),
                unselectedCDNStyle = AppThemeValues.createGradientTitleStyle(),
                actionButtonTextStyle = MaterialTheme.typography.body1.copy(
                    color = LightPalette.h
                ),
                likeResId = R.raw.animation_video_like,
                favoriteResId = R.raw.animation_favorite,
                tagLimit = null,
                tagIcon = null,
                ribbonResId = R.drawable.ic_video_share,
                badgeResId = R.drawable.ic_video_cdn_lines,
                countResId = R.drawable.ic_video_arrow_up,
                labelResId = R.drawable.ic_video_arrow_down
            ),
            VideoControlsLocal provides AppThemeValues.videoControls,
            DrawableImage provides AppThemeValues.noNetworkState,
            TagStyleLocals provides AppThemeValues.badgeStyle,
            CardStyleLocal provides AppThemeValues.cardStyle,
            AvatarStyleLocal provides AppThemeValues.avatarStyle,
            CmsThemeLocals.localThemeData provides run {
                // This reads the ButtonComponents value from outside this function, because
                // providers in this array are not yet in effect. To change these buttons, the
                // provider must wrap AppThemeContent, not sit in this list.
                val buttons = ButtonStyleLocal.current
                CMSScreenThemeData(
                    background = AppThemeValues.background,
                    topBannerLogo = R.drawable.img_cms_logo,
                    filterIcon = R.drawable.ic_filter,
                    searchIcon = R.drawable.ic_search,
                    searchIconTint = LightPalette.h,
                    searchFieldBackground = SolidColor(LightPalette.c),
                    topBannerButtonTint = Color.White,
                    topBannerType = TopBannerType.SEARCH_FIELD,
                    sectionTitlePadding = PaddingValues(
                        top = 8.dp,
                        end = 8.dp,
                        bottom = 8.dp
                    ),
                    moreButtonStyle = buttons.positive,
                    refreshButtonStyle = buttons.negative,
                    tabIndicatorBackground = AppThemeValues.bgBrush
                )
            },
            discover.theme.LocalDiscoverTheme provides AppThemeValues.buttonStyle,
            AppTheme.LocalTheme provides run {
                // A new AccountScreenThemeData is built on each recomposition of this function. In
                // moreServiceDecorator, appShadow is applied before background, so the shadow
                // sits under the white fill. Both use a 10.dp radius; if one radius changes
                // without the other, the shadow's corners will show past the fill's corners.
                AccountScreenThemeData(
                    background = AppThemeValues.background,
                    headBackground = DefaultAccountTheme.headerBackground,
                    headHalfBackground = DefaultAccountTheme.contentBackground,
                    settingIcon = R.drawable.ic_setting,
                    brandLogoResId = R.drawable.img_account_logo,
                    likeIconResId = R.drawable.ic_my_like,
                    historyIconResId = R.drawable.ic_history,
                    favoriteIconResId = R.drawable.ic_my_favorite,
                    shareIconResId = R.drawable.ic_share,
                    appCenterIconResId = R.drawable.ic_applications,
                    businessCoopIconResId = R.drawable.ic_business_cooperation,
                    settingButtonTint = Color.Black,
                    signInButtonStyle = AppThemeValues.createPillTitleStyle(),
                    uidTextStyle = TextStyle(
                        color = LightPalette.h,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W700
                    ),
                    moreServiceTextStyle = TextStyle(
                        color = LightPalette.h,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W700
                    ),
                    moreServiceIconTint = DefaultAccountTheme.buttonStyle,
                    moreServiceDecorator = Modifier.appShadow(
                        shape = RoundedCornerShape(10.dp)
                    ).background(
                        color = Color.White,
                        shape = RoundedCornerShape(10.dp)
                    )
                )
            },
            LocalMyVideosScreenTheme provides AppThemeValues.splashStyle,
            BusinessCoopScreenThemeLocal provides AppThemeValues.contactButtonStyle,
            Colors provides AppThemeValues.backArrow,
            SettingScreenThemeLocal provides AppThemeValues.idCardStyle,
/* // Left out: no VideoColors value is written anywhere (LeShiAppTheme.kt has none), so VideoColors keeps its default.
            VideoColors provides AppThemeValues.videoColors,
*/
            AccountScreenThemeLocal provides AppThemeValues.passwordFieldStyle,
            SharedDefaults provides AppThemeValues.sharedDefaults,
/* // Left out: SectionTitleLocal, SectionTitle and DefaultSectionTitle are written nowhere and nothing reads a section-title style.
            SectionTitleLocal provides SectionTitle(
                R.drawable.ic_section,
                DefaultSectionTitle.titleStyle, DefaultSectionTitle.subtitleStyle
            ),
*/
            LocalDensity provides Density(
                density = LocalDensity.current.density,
                fontScale = 1f
            ),
            app.search.theme.LocalSearchScreenTheme provides run {
                // clearButtonShape uses 99.dp for the same reason as tagShape: the radius is
                // capped at half the shorter side, giving a pill for any button up to 198dp tall.
                SearchScreenThemeData(
                    background = AppThemeValues.background,
                    searchInputTextStyle = MaterialTheme.typography.body1.copy(
                        color = LightPalette.h
                    ),
                    searchInputHintStyle = MaterialTheme.typography.body1.copy(
                        color = LightPalette.k
                    ),
                    searchTextInputBackground = SolidColor(LightPalette.i),
                    searchIconTint = LightPalette.h,
                    searchTextInputShape = RoundedCornerShape(99.dp),
                    placeholder = R.drawable.img_placeholder_160x90
                )
            },
            ValsaNiaLocal provides AppThemeValues.filterTitleStyle,
/* // Left out: LabelStyleLocal, LabelStyle and DefaultLabelStyle are written nowhere and nothing reads them.
            LabelStyleLocal provides LabelStyle(
                ExtraColors.label,
                TextStyle(
                    brush = SolidColor(Color.White),
                    fontSize = 10.sp,
                    fontWeight = FontWeight.W400
                ),
                TextStyle(
                    brush = SolidColor(Color.White),
                    fontSize = 10.sp,
                    fontWeight = FontWeight.W400
                ),
                DefaultLabelStyle.background,
                DefaultLabelStyle.borderColor
            ),
*/
            AnnouncementComponents.LocalImageState provides ImageState(
                imageRes = R.drawable.img_announcement_header,
                aspectRatio = 3.08f
            ),
/* // Left out: the comic cover and comic screen themes (app.comic.theme) are written nowhere and no comic screen reads them.
            ComicCoverStyleLocal provides run {
                // The values match NovelCoverStyle below. Keep the two in step if covers should
                // look the same in both sections.
                ComicCoverStyle(
                    titleStyle = MaterialTheme.typography.body1,
                    subtitleStyle = TextStyle(
                        color = LightPalette.g,
                        fontWeight = FontWeight.W400,
                        fontSize = 10.sp
                    ),
                    cornerShape = RoundedCornerShape(10.dp)
                )
            },
            ComicScreenThemeLocal provides run {
                // copy() keeps every other field of DefaultComicScreenTheme and replaces only
                // these four. Both tag styles have a transparent fill, so only the 1.dp border
                // shows. The fill and border share the 5.dp shape so the outline traces the tap
                // area exactly. The 99.dp tagShape is capped by Compose at half the shorter side,
                // so any tag up to 198dp tall gets fully round ends.
                DefaultComicScreenTheme.copy(
                    tagShape = RoundedCornerShape(99.dp),
                    bgBrush = AppThemeValues.bgBrush,
                    primaryTagStyle = ButtonStyle(
                        textStyle = DefaultButtonTextStyle.copy(color = Color.Black),
                        background = ButtonBackground(SolidColor(Color.Transparent), RoundedCornerShape(5.dp)),
                        border = ButtonBorder(1.dp, SolidColor(ExtraColors.border), RoundedCornerShape(5.dp))
                    ),
                    secondaryTagStyle = ButtonStyle(
                        textStyle = DefaultButtonTextStyle.copy(color = LightPalette.h),
                        background = ButtonBackground(SolidColor(Color.Transparent), RoundedCornerShape(5.dp)),
                        border = ButtonBorder(1.dp, SolidColor(LightPalette.r), RoundedCornerShape(5.dp))
                    )
                )
            },
*/
            NovelCoverStyleLocal provides run {
                // This is identical to ComicCoverStyle above. The 10.sp subtitle does not scale
                // with system font size because fontScale is pinned to 1f.
                NovelCoverStyle(
                    coverTitleStyle = MaterialTheme.typography.body1,
                    coverSubTitleStyle = TextStyle(
                        color = LightPalette.g,
                        fontWeight = FontWeight.W400,
                        fontSize = 10.sp
                    ),
                    coverShape = RoundedCornerShape(10.dp)
                )
            },
            NovelScreenThemeLocal provides run {
                // This mirrors the comic screen theme above value for value, over
                // DefaultNovelScreenTheme. Editing one leaves the other unchanged, so both must be
                // updated to keep comics and novels looking alike.
                DefaultNovelScreenTheme.copy(
                    tagShape = RoundedCornerShape(99.dp),
                    bgBrush = AppThemeValues.bgBrush,
                    chapterActiveButtonStyle = ButtonStyle(
                        titleStyle = DefaultButtonTextStyle.copy(color = Color.Black),
                        background = ButtonBackground(SolidColor(Color.Transparent), RoundedCornerShape(5.dp)),
                        border = ButtonBorder(1.dp, SolidColor(ExtraColors.border), RoundedCornerShape(5.dp))
                    ),
                    chapterInactiveButtonStyle = ButtonStyle(
                        titleStyle = DefaultButtonTextStyle.copy(color = LightPalette.h),
                        background = ButtonBackground(SolidColor(Color.Transparent), RoundedCornerShape(5.dp)),
                        border = ButtonBorder(1.dp, SolidColor(LightPalette.r), RoundedCornerShape(5.dp))
                    )
                )
            },
/* // Left out: AppCenterThemeLocal and AppCenterThemeData are written nowhere and nothing reads them.
            AppCenterThemeLocal provides run {
                // This is read from the outer composition, for the same reason as ButtonComponents
                // above. It only matters when AppThemeValues.background is null.
                val themeMode = LocalThemeMode.current
                // The reader flags below are constants. They do not follow darkTheme or
                // AppSettings, so every caller gets the same reading behaviour.
                AppCenterThemeData(
                    // Without a theme background, fall back to a plain colour matching the theme mode
                    backgroundColor = AppThemeValues.background
                        ?: if (isLightTheme(themeMode)) solidBackground(Color.White) else solidBackground(Color.Black),
                    keepScreenOn = true,
                    volumeKeysPaging = true,
                    rightToLeftReading = true,
                    centerPressToMenuEnabled = true,
                    continuousScrollEnabled = true,
                    simpleDoubleColumnEnabled = false,
                    savePathFull = "",
                )
            },
*/
            WalletCardStyleLocal provides AppThemeValues.walletCardStyle,
            ShareScreenThemeLocal provides run {
                // Brush.verticalGradient with default bounds stretches from the top to the bottom
                // of whatever it fills. Header and base use the same colours, but each spreads
                // them over its own height, so tall and short areas show different steps of the
                // gradient.
                ShareScreenThemeData(
                    background = ButtonBackground(Brush.verticalGradient(GradientColors.main)),
                    copyBtnColor = ButtonBackground(Brush.verticalGradient(GradientColors.main)),
                    saveBtnColor = ButtonBackground(Brush.verticalGradient(GradientColors.accent)),
                    linkTextColor = Color(0xFFFAD12B),
                    backgroundImage = R.drawable.img_share_centent,
                    shareContentBackground = R.drawable.img_share_content_bg,
                    shareIcon = R.drawable.ic_share_app,
                    sharePreview = R.drawable.gif_share_preview,
                    shareTextWatch = R.drawable.ic_share_text_watch
                )
            },
/* // Left out: ExtraThemeLocal, ExtraThemeData, AppThemeExtrasLocal and AppThemeExtras are written nowhere and nothing reads them.
            ExtraThemeLocal provides ExtraThemeData(),
            AppThemeExtrasLocal provides AppThemeExtras()
*/
        )
    ) {
        // Everything composed here reads the values above through these locals. A nested
        // CompositionLocalProvider inside content can still override any single entry for its own
        // subtree.
        content()
    }
}
