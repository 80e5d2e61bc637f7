/*
 * Base activity that wires intent-derived values and a root ActorVideoViewModel through lazies,
 * each built from an ArgumentProvider case index and computed only on first read. onCreate forces
 * the root view model to exist and lets content draw behind the system bars; every onResume then
 * starts a SectionMoreCoroutine in that view model's scope.
 */
package app.video;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;
import androidx.lifecycle.ViewModelKt;

import app.model.ActorId;
import app.model.ProducerId;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.coroutines.BuildersKt;

public abstract class BaseActivity extends AppCompatActivity {
    public final Lazy viewModelA;
    public final Lazy viewModelB;
    public final Lazy viewModelC;
    public final Lazy viewModelD;
    public final Lazy viewModelE;
    public final Lazy viewModelF;
    public final Lazy viewModelG;
    public final Lazy viewModelH;
    public final Lazy viewModelRoot;

    public BaseActivity() {
        // These lazies use Kotlin's default synchronized mode; the index alone decides what each
        // one yields, so swapping two indices swaps the values behind the getters.
        this.viewModelA = kotlin.LazyKt.lazy(new ArgumentProvider(this, 8));
        this.viewModelB = kotlin.LazyKt.lazy(new ArgumentProvider(this, 3));
        this.viewModelC = kotlin.LazyKt.lazy(new ArgumentProvider(this, 0));
        this.viewModelD = kotlin.LazyKt.lazy(new ArgumentProvider(this, 4));
        this.viewModelE = kotlin.LazyKt.lazy(new ArgumentProvider(this, 7));
        this.viewModelF = kotlin.LazyKt.lazy(new ArgumentProvider(this, 5));
        kotlin.LazyKt.lazy(new ArgumentProvider(this, 2));
        this.viewModelG = kotlin.LazyKt.lazy(new ArgumentProvider(this, 6));
        this.viewModelH = kotlin.LazyKt.lazy(new ArgumentProvider(this, 1));
        // Case 9 gets no lazy of its own; it is handed to the factory provider that builds the
        // root view model.
        ArgumentProvider provider = new ArgumentProvider(this, 9);
        // Built with LazyThreadSafetyMode.NONE; it is read only from onCreate and onResume, both on the main
        // thread.
        viewModelRoot = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelFactoryProvider(this, provider, 1));
    }

    /** The "actor-id" extra, null without one. */
    public ActorId getActorId() {
        return (ActorId) viewModelC.getValue();
    }

    /** The "producer-id" extra, null without one. */
    public ProducerId getProducerId() {
        return (ProducerId) viewModelD.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Creates the view model together with the activity.
        ActorVideoViewModel actorVideoViewModel = (ActorVideoViewModel) this.viewModelRoot.getValue();
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        ActorVideoViewModel actorVideoViewModel = (ActorVideoViewModel) this.viewModelRoot.getValue();
        // A new coroutine starts on each resume, so coming back to the foreground repeats the
        // work; all of them end when the view model scope is cancelled on clear.
        BuildersKt.launch(ViewModelKt.getViewModelScope(actorVideoViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SectionMoreCoroutine(actorVideoViewModel));
    }
}
