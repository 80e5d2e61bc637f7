/*
 * Abstract base for develop screens that adds nothing to app.ui.component.BaseViewModel.
 */
package app.develop.ui;

public abstract class BaseViewModel extends app.ui.component.BaseViewModel {
}
