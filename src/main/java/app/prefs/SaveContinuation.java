/*
 * Resumes ItemFilter.filterItems with a null first argument and this continuation. Before the call
 * it stores the resume value in result and sets the top bit of label; savedValue and flag are not
 * read here.
 */
package app.prefs;

/**
 * Continuation implementation for {@link ItemFilter#filterItems}.
 */
public final class SaveContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

  public final ItemFilter itemFilter;
  public boolean flag;
  public Object result;
  public int label;
  public kotlinx.collections.immutable.ImmutableSet savedValue;

  public SaveContinuation(ItemFilter itemFilter, kotlin.coroutines.Continuation continuation) {
    super(continuation);
    this.itemFilter = itemFilter;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= 0x80000000;
    return this.itemFilter.filterItems(null, this);
  }
}
