package app.video;

import app.home.data.Game;
import app.wallet.ListItemModel;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

/**
 * The combine steps of the game lobby, chosen by kind. Kind 4: the selected category and the game
 * list give the games shown (Hot: every game by its hot order; any other category: the games of
 * its type by their order). Kind 5: the hall's game types and the categories give the categories
 * shown (Hot, then those whose type the hall offers).
 */
public final class SuspendSwitchLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final int kind;
    public Object first;
    public Object second;

    public SuspendSwitchLambda(int arity, int kind, Continuation continuation) {
        super(arity, continuation);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second, Object continuation) {
        SuspendSwitchLambda lambda = new SuspendSwitchLambda(3, this.kind, (Continuation) continuation);
        lambda.first = first;
        lambda.second = second;
        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (this.kind == 4) {
            ListItemModel category = (ListItemModel) this.first;
            List<Game> games = new ArrayList<>();
            for (Game game : (List<Game>) this.second) {
                if (category.getGameType() == null || category.getGameType() == game.getGameType()) {
                    games.add(game);
                }
            }
            games.sort(category.getGameType() == null
                    ? Comparator.comparingInt(Game::getHotOrderIndex)
                    : Comparator.comparingInt(Game::getOrderIndex));
            return games;
        }
        List<Integer> gameTypes = (List<Integer>) this.first;
        List<ListItemModel> categories = new ArrayList<>();
        for (ListItemModel category : (List<ListItemModel>) this.second) {
            if (category.getGameType() == null || gameTypes.contains(category.getGameType())) {
                categories.add(category);
            }
        }
        return categories;
    }
}
