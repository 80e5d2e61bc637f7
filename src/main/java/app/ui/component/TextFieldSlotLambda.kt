/*
 * Stores the arguments for one of two composable slots and renders that slot when it is invoked
 * with a single argument. The first constructor takes text-field decoration settings and a variant
 * number. With variant 0 or 1, invoking it wraps the passed inner text field in a Material
 * TextFieldDecorationBox with 8 by 4 dp padding. The second constructor fixes the variant at 2 and
 * stores a DepositViewModel, a context, a state and a payment method. Invoking it then shows
 * SharedComposables.content inside a modal bottom sheet.
 */
package app.ui.component

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.unit.dp
import app.home.data.PaymentMethod as PaymentMethod2
import ui.gamescreen.GameScreenThemeData
import app.wallet.DepositViewModel
import app.wallet.SharedComposables
import app.feature.game.ui.WalletSheetConfirm
import account.ui.ClickHandler

 /**
  * Every property starts at 0, an empty string, false or null. Each constructor fills only its own
  * group and leaves the other group at those defaults.
  */
 class TextFieldSlotLambda {
    /**
     * Chooses the branch in invoke: 0 and 1 build the decoration box, and any other value builds
     * the bottom sheet.
     */
    var variant=0
   var gameTheme:GameScreenThemeData?=null
   var text = ""
   var clickHandler: ClickHandler?=null
   var enabled = false
   var singleLine = false
   var paymentMethod: PaymentMethod2?=null
   var context:Context?=null
   /**
    * Holds an activity result launcher, not colours; the sheet branch casts it to
    * ManagedActivityResultLauncher<String, Boolean>.
    */
   var colors: ManagedActivityResultLauncher<*,*>?=null
   var viewModel:DepositViewModel?=null
   /**
    * The sheet branch casts this to MutableState<Boolean> and passes it as initial. Because of
    * erasure, that cast does not check the element type.
    */
   var state: MutableState<*>?=null
   var isError = false

   var leadingIcon: (@Composable () -> Unit)?=null
   var placeholder: (@Composable () -> Unit)?=null
    var trailingIcon: (@Composable () -> Unit)?=null
    var lable: (@Composable () -> Unit)?=null
var textFieldColor: TextFieldColors?=null
   var transformation: VisualTransformation?=null
   var interactionSource: MutableInteractionSource?=null



 /**
  * Builds the settings for variants 0 and 1. transformation, interactionSource and textFieldColors
  * may arrive null, but invoke casts them to non-null types, so they must be set first. Any other
  * variant would route to the sheet branch, which needs fields this constructor never sets.
  */
 constructor(
         text:String,
  enabled:Boolean,
singleLine:Boolean,
transformation:VisualTransformation?,
interactionSource:MutableInteractionSource?,
isError:Boolean,
label: (@Composable () -> Unit)?,
placeholder: (@Composable () -> Unit)?,
leadingIcon: (@Composable () -> Unit)?,
trailingIcon: (@Composable () -> Unit)?,
textFieldColors: TextFieldColors?,
variant:Int){


       this.variant=variant
       this.text=text
   this.enabled=enabled
    this.singleLine=singleLine
       this.leadingIcon=leadingIcon
       this.trailingIcon=trailingIcon
       this.placeholder=placeholder
       this.textFieldColor=textFieldColors
       this.transformation=transformation
       this.interactionSource=interactionSource
       this.isError=isError
       this.lable=label
        }

 /**
  * Forces variant 2, so invoke takes the bottom-sheet branch unless variant is later reassigned.
  * That branch casts every nullable parameter here to a non-null type.
  */
 constructor(
         gameTheme: GameScreenThemeData?,
         text:String,
        clickHandler: ClickHandler?,
  enabled:Boolean,
singleLine:Boolean,
viewModel: DepositViewModel?,
context: Context?,
isError:Boolean,
state: MutableState<*>?,
paymentMethod: PaymentMethod2?,
colors: ManagedActivityResultLauncher<*,*>?){


       this.variant=2
       this.gameTheme=gameTheme
       this.text=text
       this.clickHandler=clickHandler
   this.enabled=enabled
    this.singleLine=singleLine
       this.viewModel=viewModel
       this.context=context
       this.isError=isError
       this.state=state
       this.paymentMethod=paymentMethod
       this.colors=colors
        }


      // Variants 0 and 1 receive the inner text field, variant 2 the deposit screen's argument
      @OptIn(ExperimentalMaterialApi::class)
      @Composable
      operator fun invoke(
          argument: Any
      ) {

          // Both text-field branches pass the same parameters, and each casts the argument to a
          // composable lambda used as the inner text field.
          when(variant){
              0->{
                  TextFieldDefaults.TextFieldDecorationBox(
                      value =text,
                      enabled=enabled,
                      innerTextField=argument as @Composable () -> Unit,
                      singleLine=singleLine ,
                      visualTransformation=transformation as VisualTransformation ,
                      interactionSource=interactionSource as MutableInteractionSource,
                      isError=isError,
                      //leading and trailing
                      leadingIcon=leadingIcon,
                      trailingIcon=trailingIcon,
                      label=lable,
                      placeholder=placeholder,
                      colors=textFieldColor as TextFieldColors,
                      contentPadding= PaddingValues(horizontal = 8.dp, vertical = 4.dp)

                  )
              }
              1->{
                  TextFieldDefaults.TextFieldDecorationBox(
                      value =text,
                      enabled=enabled,
                      innerTextField=argument as @Composable () -> Unit,
                      singleLine=singleLine ,
                      visualTransformation=transformation as VisualTransformation ,
                      interactionSource=interactionSource as MutableInteractionSource,
                      isError=isError,
                      //leading and trailing
                      leadingIcon=leadingIcon,
                      trailingIcon=trailingIcon,
                      label=lable,
                      placeholder=placeholder,
                      colors=textFieldColor as TextFieldColors,
                      contentPadding= PaddingValues(horizontal = 8.dp, vertical = 4.dp)
                      )
              }
           else-> {
               // The sheet starts hidden and skips the half-expanded stop. Each proposed state
               // change is passed to WalletSheetConfirm, whose answer decides whether it is
               // applied.
               val modalBottomSheetState= rememberModalBottomSheetState(
                   initialValue = ModalBottomSheetValue.Hidden,
                   confirmValueChange = WalletSheetConfirm,
                   skipHalfExpanded = true
               )
                 // The sheet has 12 dp top corners and square bottom corners, and the stored
                 // fields are cast and forwarded to SharedComposables.content.
                 ModalBottomSheetLayout(
                     sheetContent=SharedComposables.sheetContent,
                     sheetState=modalBottomSheetState,
                     sheetShape= RoundedCornerShape(12.dp,12.dp,0.dp,0.dp),
                     content = {
                         SharedComposables.content(
                              gameTheme = gameTheme as GameScreenThemeData,
                              text=text,
                             clickHandler=clickHandler as ClickHandler,
                             enabled=enabled,
                             singleLine=singleLine,
                             viewModel=viewModel as DepositViewModel,
                             context=context as Context,
                             isError=isError,
                             initial=state as MutableState<Boolean>,
                             paymentMethod=paymentMethod as PaymentMethod2,
                         colors=colors as ManagedActivityResultLauncher<String,Boolean>

                     )
                     }

                )

                    }

          }

      }
}
