/*
 * Runs one of several bodies, picked by tryOffset, each casting the shared captured value to the
 * type that body expects. Kind 0 transforms a Modifier and returns it. Every other kind treats p1
 * as a Composer and p2 as change flags, and renders a composable through render. Those kinds
 * return Unit. A captured value that does not match its kind's cast throws ClassCastException.
 * Offsets without their own branch, such as 5, 6, 14 or any negative value, fall to the "Test
 * Video Cover" bar.
 */
package app.cms.ui

import account.ui.AccountViewModel2
import account.ui.AccountViewState
import account.ui.BackgroundContainerLambda
import account.ui.BusinessCoopContent
import androidx.compose.foundation.layout.offset
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import app.action.ClickLambda
import app.auth.DevelopFeatureViewModel
import ui.gamescreen.GameScreenThemeData
import app.develop.ui.PictureLambda as AdvertisementBenchmarkScreen
import app.develop.ui.LocationViewModel as ComicCoverRepository
import app.develop.ui.ConfigLambda
import app.develop.ui.ConfigViewModel
import app.develop.ui.DeviceIdSettingContent
import app.develop.ui.MemberApiSettingViewModel
import app.develop.ui.ProfileViewModel
import app.develop.ui.RegionViewModel
import app.develop.ui.ScreenLambda as VideoCoverLambda
import effects.AppConfig as DeviceIdSettingState
import app.model.OkResult
import state.ErrorState
import state.LoadSuccess
import app.theme3.AppBarThemeLocal
import app.theme3.GamePalette as LightPalette
import app.ui.component.AppTopBar
import app.ui.component.BackgroundContainer
import app.ui.dispatch.DispatchLambda
import app.ui.toggle.ToggleSwitch
import app.wallet.BalanceConvertContentLambda
import app.wallet.TransferViewModel
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda

/**
 * Several two-argument lambda bodies sharing one class; [tryOffset] selects the body to run.
 */
class ScreenContentLambda(
	@JvmField val captured: Any?,
	@JvmField val tryOffset: Int
) : Lambda<Any>(2), Function2<Any?, Any?, Any> {

	/**
	 * Rendering kinds forward p2's integer value as the change flags, so p2 must be a Number
	 * there.
	 */
	override fun invoke(p1: Any?, p2: Any?): Any {
		when (tryOffset) {
			// p2 is ignored here, and the offset comes from OffsetFromState on the captured State
			// with a second argument of 0.
			0 -> return (p1 as Modifier).offset(OffsetFromState(captured as State<*>, 0))

			1 -> render(p1 as Composer, (p2 as Number).toInt()) {
				// Kinds 1 to 3 read the background from AppBarThemeLocal during composition, so
				// they use whichever value the nearest provider supplies.
				BackgroundContainer(
					background = AppBarThemeLocal.current.background,
					content = BusinessCoopContent(captured as AccountViewModel2)
				)
			}

			2 -> render(p1 as Composer, (p2 as Number).toInt()) {
				BackgroundContainer(
					background = AppBarThemeLocal.current.background,
					content = BackgroundContainerLambda(captured as AccountViewState)
				)
			}

			3 -> render(p1 as Composer, (p2 as Number).toInt()) {
				BackgroundContainer(
					background = AppBarThemeLocal.current.background,
					content = { BalanceConvertContentLambda(captured as TransferViewModel)(this) }
				)
			}

			4 -> render(p1 as Composer, (p2 as Number).toInt()) {
				// If the theme data has no hint colour, LightPalette.hintText is used instead.
				Text(
					text = "请输入存款人姓名",
					style = MaterialTheme.typography.body2.copy(
						color = (captured as GameScreenThemeData).hintTextColor ?: LightPalette.hintText
					)
				)
			}

			// kind 5: paging internals (HintHandler's prepend/append hint update), merged in by the minifier; the library jar holds them
			// kind 6: kotlinx.coroutines internals (SafeCollector's context check fold), merged in by the minifier; the library jar holds them

			7 -> render(p1 as Composer, (p2 as Number).toInt()) {
				// The 2 is passed to AdvertisementBenchmarkScreen as given, and the back click
				// runs whatever that body returns.
				AppTopBar(
					title = "廣告圖片測量結果",
					onBack = AdvertisementBenchmarkScreen(captured as RegionViewModel, 2)
				)
			}

			8 -> render(p1 as Composer, (p2 as Number).toInt()) {
				BackgroundContainer(
					background = AppBarThemeLocal.current.background,
					content = { DeviceIdSettingContent(captured as DeviceIdSettingState) }
				)
			}

			// The switch reads its state from a preference flow. collectAsState starts at false,
			// so the switch shows off until the flow emits.
			9 -> render(p1 as Composer, (p2 as Number).toInt()) {
				val viewModel = captured as DevelopFeatureViewModel
				// Toggling goes through DispatchLambda with kind 9 on the same view model, and the
				// preference is not written here.
				ToggleSwitch(
					viewModel.prefs.booleanFlow("special_access_to_current_version_number", false)
						.collectAsState(initial = false).value,
					DispatchLambda(viewModel, 9)
				)
			}

			10 -> render(p1 as Composer, (p2 as Number).toInt()) {
				// Only LoadSuccess and ErrorState draw text, and any other state renders nothing.
				// LoadSuccess data must be an OkResult. A null error message is shown as the text
				// "null" because toString is called on it.
				when (val value = (captured as MutableState<*>).value) {
					is LoadSuccess<*> -> Text(
						text = (value.data as OkResult).authority.toString(),
						style = MaterialTheme.typography.overline
					)

					is ErrorState -> Text(
						text = value.error.localizedMessage.toString(),
						style = MaterialTheme.typography.overline.copy(color = MaterialTheme.colors.error)
					)

					else -> Unit
				}
			}

			11 -> render(p1 as Composer, (p2 as Number).toInt()) {
				// Kinds 11 to 13 and the default differ only in title and in the view model their
				// back handler is built from.
				AppTopBar(
					title = "測試App更新",
					onBack = ConfigLambda.onClick(captured as MemberApiSettingViewModel)
				)
			}

			12 -> render(p1 as Composer, (p2 as Number).toInt()) {
				AppTopBar(
					title = "Test ShortVideo List",
					onBack = ClickLambda(captured as ConfigViewModel, 6)
				)
			}

			13 -> render(p1 as Composer, (p2 as Number).toInt()) {
				AppTopBar(
					title = "Test Uploader List",
					onBack = ClickLambda(captured as ProfileViewModel, 7)
				)
			}

			else -> render(p1 as Composer, (p2 as Number).toInt()) {
				AppTopBar(
					title = "Test Video Cover",
					onBack = VideoCoverLambda.onClick(captured as ComicCoverRepository)
				)
			}
		}
		// All rendering branches reach this line, so only kind 0 returns a non-Unit value.
		return Unit
	}

	// A composable lambda compiles to a (Composer, Int) function, so it can run on the supplied composer.
	@Suppress("UNCHECKED_CAST")
	private fun render(composer: Composer, changed: Int, content: @Composable () -> Unit) {
		(content as (Composer, Int) -> Unit).invoke(composer, changed)
	}

	// The developer screens' back lambdas return what their kind computes (Unit for the back kinds);
	// the bar drops it.
	@Composable
	private fun AppTopBar(title: String, onBack: () -> Any?) = app.ui.component.AppTopBar(title, onBack = { onBack() })
}
