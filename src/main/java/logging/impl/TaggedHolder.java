/*
 * Adapts one delegate object to many callback and service interfaces, with an int type tag
 * choosing the behaviour in the methods that switch on it. Future callbacks close camera surface
 * holders, drive a frame processor or pass a surface on. Inset handling updates a
 * CoordinatorLayout, loader methods combine an array of child loaders, several methods find
 * alignment patterns on a BitGrid, and the option methods defer to ConfigDefaults. Each method
 * casts delegate itself, so a holder must wrap the type its callers' methods expect, or the cast
 * throws ClassCastException.
 */
package logging.impl;

import android.graphics.drawable.Drawable;
import android.os.IBinder;
import android.os.RemoteException;
import android.view.Surface;
import android.view.View;

import androidx.compose.ui.graphics.painter.Painter;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.util.ObjectsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.datastore.preferences.protobuf.h_2;

import scan.FetchTokenCoroutine;
import scan.PatternNotFoundException;

import ui.MainViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.ResponseBody;

import data.DataWrapper;

import images.ApiFactory;
import images.PainterState;

import camera.FrameProcessor;
import camera.InputSurfaceHolder;
import camera.OutputSurfaceHolder;
import camera.SurfaceDispatcher;

import options.AccountService;
import options.AuthCoroutine;
import options.ConfigDefaults;
import options.ConfigOption;
import options.DropdownItemContent;
import options.GetPromotedDomainNameContinuation;
import options.GuardedOptions;
import options.MeasureSpeedHotlineContinuation;

import loader.GetTopicsContinuation;

import pattern.finder.EstimatedPoint;
import pattern.finder.PatternFinder;

import app.util3.AppUtils;

import app.auth.DevelopCardSection;

import bits.BitGrid;

import cache.ResultHolder;

import converter.BodyConverter;

import futures.ResultCallback;

import identity.BinderIdentifier;
import identity.IdentityClient;

import layout.ChildLayoutParams;

import logging.ContextMapAdapter;

import remote.RemoteCallException;

import store.CachedData;
import store.DataKey;
import store.DataReader;
import store.DataResult;

import targets.DrawableTarget;

public class TaggedHolder implements ContextMapAdapter, AccountService, OnApplyWindowInsetsListener, DrawableTarget, ResultCallback, AuthCoroutine, BinderIdentifier, GetTopicsContinuation, BodyConverter
{
    /**
     * Branch selector for onFailure, onSuccess, getConfig and visitOptions; the int-only
     * constructor also uses it to pick the delegate, and the key constructor fixes it at 14.
     */
    public final int type;
    public final Object delegate;

    /**
     * Type 4 closes the output surface holder and type 5 the input one, type 7 logs the failure
     * with its cause, and type 6 and all others ignore it.
     */
    @Override
    public void onFailure(Throwable ex)
    {
        try
        {
            switch (type)
            {
                case 4:
                    {
                        OutputSurfaceHolder t = (OutputSurfaceHolder)delegate;
                        t.close();
                        return;
                    }
                case 5:
                    {
                        InputSurfaceHolder t = (InputSurfaceHolder)delegate;
                        t.close();
                        return;
                    }
                case 6:
                    {
                        return;
                    }
                case 7:
                    {
                        DevelopCardSection.logWarning("ProcessingSurfaceTextur", "Failed to extract Listenable<Surface>.", ex);
                        return;
                    }
                default:
                    {
                        return;
                    }
            }
        }
        catch (Throwable undeclared)
        {
            // Anything thrown while closing, checked or not, is rethrown unchanged, since this
            // override declares no checked exceptions.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Types 4 and 5 expect a Void result and do nothing; type 6 runs one frame batch; type 7
     * forwards the surface; any other type runs the delegate as a Runnable.
     */
    @Override
    public void onSuccess(Object result)
    {
        switch (type)
        {
            case 4:
                {
                    Void v = (Void)result;
                    return;
                }
            case 5:
                {
                    Void v = (Void)result;
                    return;
                }
            case 6:
                {
                    List frames = (List)result;
                    FrameProcessor processor;
                    DataWrapper pending;
                    // The lock is held only to check closed, mark processing and take the pending
                    // data; a closed processor returns here with its flags untouched.
                    synchronized (((FrameProcessor)delegate).lock)
                    {
                        processor = (FrameProcessor)delegate;
                        if (processor.closed)
                        {
                            return;
                        }
                        processor.processing = true;
                        pending = processor.pending;
                    }

                    // The worker runs outside the lock. If it throws, the pending data is reset
                    // under the lock and the exception is not rethrown, so processing is still
                    // cleared below.
                    try
                    {
                        processor.worker.process(pending);
                    }
                    catch (Exception e)
                    {
                        synchronized (((FrameProcessor)delegate).lock)
                        {
                            ((FrameProcessor)delegate).pending.reset();
                        }
                    }

                    FrameProcessor finished;
                    // processing is cleared under the lock, and processNext runs only after the
                    // lock is released.
                    synchronized (((FrameProcessor)delegate).lock)
                    {
                        finished = (FrameProcessor)delegate;
                        finished.processing = false;
                    }
                    finished.processNext();
                    return;
                }
            case 7:
                {
                    sendSurface(result);
                    return;
                }
            default:
                {
                    Void v = (Void)result;
                    ((Runnable)delegate).run();
                    return;
                }
        }
    }

    private void handleFailure(Throwable error)
    {
    }

    private void handleError(Throwable error)
    {
    }

    /**
     * Acts only when the insets differ from those stored in S. It stores them, sets T when the top
     * system window inset is positive, and lets the layout skip drawing when there is no top inset
     * and no background; then it requests layout. A top inset of 24 sets T and keeps drawing,
     * while 0 with no background sets willNotDraw. The insets are always returned unchanged.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets)
    {
        CoordinatorLayout t = (CoordinatorLayout)delegate;
        final boolean isApplyingInsets = !ObjectsCompat.equals(t.S, insets);
        if (isApplyingInsets)
        {
            t.S = insets;
            boolean z = false;
            if ((insets != null) && (insets.getSystemWindowInsetTop() > 0))
            {
                z = true;
            }
            t.T = z;
            boolean drawNothing = !z && (t.getBackground() == null);
            t.setWillNotDraw(drawNothing);

            // With unconsumed insets the children are scanned in order, stopping at the first that
            // fits system windows, has a behavior and sees consumed insets.
            if (!insets.isConsumed())
            {
                int j = 0;
                for (int childCount = t.getChildCount(); j < childCount; ++j)
                {
                    final View child = t.getChildAt(j);
                    final boolean willChildTakeInsets = ViewCompat.getFitsSystemWindows(child)
                        && ((ChildLayoutParams)child.getLayoutParams()).behavior != null
                        && insets.isConsumed();
                    if (willChildTakeInsets)
                    {
                        break;
                    }
                }
            }

            t.requestLayout();
        }
        return insets;
    }

    /**
     * Takes the minimum over the children, skipping any that report Long.MIN_VALUE. Children at
     * 500, MIN_VALUE and 300 give 300; all MIN_VALUE, or an empty array, give Long.MIN_VALUE.
     */
    @Override
    public long getNextLoadPosition()
    {
        GetTopicsContinuation[] t = (GetTopicsContinuation[])delegate;
        long result = Long.MAX_VALUE;
        for (GetTopicsContinuation child : t)
        {
            long t2 = child.getNextLoadPosition();
            if (t2 != Long.MIN_VALUE)
            {
                result = Math.min(result, t2);
            }
        }
        return (result == Long.MAX_VALUE) ? Long.MIN_VALUE : result;
    }

    @Override
    public boolean isLoading()
    {
        boolean result = false;
        GetTopicsContinuation[] t = (GetTopicsContinuation[])delegate;
        for (GetTopicsContinuation child : t)
        {
            if (child.isLoading())
            {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Applies the same minimum rule as getNextLoadPosition to buffered positions.
     */
    @Override
    public long getBufferedPosition()
    {
        GetTopicsContinuation[] t = (GetTopicsContinuation[])delegate;
        long result = Long.MAX_VALUE;
        for (GetTopicsContinuation child : t)
        {
            long t2 = child.getBufferedPosition();
            if (t2 != Long.MIN_VALUE)
            {
                result = Math.min(result, t2);
            }
        }
        return (result == Long.MAX_VALUE) ? Long.MIN_VALUE : result;
    }

    /**
     * Repeats rounds until one makes no progress. Each round takes the smallest next load position
     * and advances children whose next position equals it or is at or before t. With t = 1000 and
     * children at 200 and 1500, only the first advances. Returns true if any round advanced a
     * child.
     */
    @Override
    public boolean continueLoading(long t)
    {
        boolean hasAdvanced;
        boolean result = false;
        do
        {
            final long nextTimeMicros = getNextLoadPosition();
            hasAdvanced = (nextTimeMicros != Long.MIN_VALUE);
            if (hasAdvanced)
            {
                GetTopicsContinuation[] t2 = (GetTopicsContinuation[])delegate;
                hasAdvanced = false;
                for (GetTopicsContinuation child : t2)
                {
                    final long childNext = child.getNextLoadPosition();
                    boolean sync = (childNext == nextTimeMicros) || ((childNext != Long.MIN_VALUE) && (childNext <= t));
                    if (sync)
                    {
                        hasAdvanced |= child.continueLoading(t);
                    }
                }
                result |= hasAdvanced;
            }
        }
        while (hasAdvanced);
        return result;
    }

    @Override
    public void reevaluateBuffer(long t)
    {
        GetTopicsContinuation[] t2 = (GetTopicsContinuation[])delegate;
        int j = 0;
        for (int childCount = t2.length; j < childCount; ++j)
        {
            GetTopicsContinuation child = t2[j];
            child.reevaluateBuffer(t);
        }
    }

    /**
     * The delegate converts the body, and Optional.ofNullable turns a null result into an empty
     * Optional.
     */
    @Override
    public Object convert(Object value)
    {
        ResponseBody t = (ResponseBody)value;
        return Optional.ofNullable(((BodyConverter)delegate).convert(t));
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T
    {
        // The cast to T is erased at runtime, so e is thrown as is; the RuntimeException return
        // type only lets callers write throw sneakyThrow(...).
        throw (T)e;
    }

    /**
     * Sets slot 1 of the dispatcher's outputs to the surface while holding the dispatcher's lock.
     */
    private void sendSurface(Object result2)
    {
        final Surface result3 = (Surface)result2;
        synchronized (((SurfaceDispatcher)delegate).lock)
        {
            ((SurfaceDispatcher)delegate).outputs.setSurface(1, result3);
        }
    }

    public TaggedHolder(Object delegate, int type)
    {
        this.type = type;
        this.delegate = delegate;
    }

    /**
     * Type 11 gets a GuardedOptions around a fresh Object; any other value, such as the 0 used for
     * context maps, gets an empty ConcurrentHashMap.
     */
    public TaggedHolder(int cachesDirectory)
    {
        type = cachesDirectory;
        switch (cachesDirectory)
        {
            case 11:
                delegate = new GuardedOptions(new Object());
                break;
            default:
                delegate = new ConcurrentHashMap<>();
                break;
        }
    }

    /**
     * Checks run in order: params is not null, no entry is null, the entry count equals params.c,
     * and each entry's length equals params.a. A null entry is therefore reported before a size
     * mismatch, and a null publicKey array fails at its length read. The delegate is the result of
     * AppUtils.deepCopyBytes.
     */
    public TaggedHolder(h_2 theIdealPlaceToStorePrivateKeyShares, byte[][] publicKey)
    {
        type = 14;
        if (theIdealPlaceToStorePrivateKeyShares == null)
        {
            throw new NullPointerException("params == null");
        }
        for (int i = 0; i < publicKey.length; i++)
        {
            if (publicKey[i] == null)
            {
                throw new NullPointerException("publicKey byte array == null");
            }
        }
        if (publicKey.length != theIdealPlaceToStorePrivateKeyShares.c)
        {
            throw new IllegalArgumentException("wrong publicKey size");
        }
        for (int i = 0; i < publicKey.length; i++)
        {
            if (publicKey[i].length != theIdealPlaceToStorePrivateKeyShares.a)
            {
                throw new IllegalArgumentException("wrong publicKey format");
            }
        }
        delegate = AppUtils.deepCopyBytes(publicKey);
    }

    /**
     * Runs are measured from each point toward the other, and each one is divided by 7: estimates
     * 70 and 84 give (70 + 84) / 14 = 11. A NaN estimate is dropped in favour of the other divided
     * by 7, and two NaNs give NaN.
     */
    public float calculateModuleSize(FetchTokenCoroutine topLeft, FetchTokenCoroutine topRight)
    {
        float moduleSizeEst1 = sizeOfBlackWhiteBlackRunBothWays((int)topLeft.x, (int)topLeft.y, (int)topRight.x, (int)topRight.y);
        float moduleSizeEst2 = sizeOfBlackWhiteBlackRunBothWays((int)topRight.x, (int)topRight.y, (int)topLeft.x, (int)topLeft.y);
        if (Float.isNaN(moduleSizeEst1))
        {
            return moduleSizeEst2 / 7.0F;
        }
        if (Float.isNaN(moduleSizeEst2))
        {
            return moduleSizeEst1 / 7.0F;
        }
        return (moduleSizeEst1 + moduleSizeEst2) / 14.0F;
    }

    /**
     * Under the reader's lock the holder is marked done before its key is read, so the two steps
     * form one step for other users of that lock. Returns a DataResult when data is cached for the
     * key id, else null.
     */
    public DataResult takeResult()
    {
        final ResultHolder t = (ResultHolder)delegate;
        DataReader reader = (DataReader)t.reader;
        CachedData cachedData;
        synchronized (reader)
        {
            t.markDone(true);
            cachedData = reader.read(((DataKey)t.key).id);
        }
        if (cachedData != null)
        {
            return new DataResult(cachedData);
        }
        else
        {
            return null;
        }
    }

    /**
     * Clips a box of half-side allowanceFactor times the module size around the estimate to the
     * image, and throws PatternNotFoundException when either side is under three module sizes.
     * With module size 4, factor 4 and x estimate 10 in an image wider than 27, allowance is 16,
     * the left edge is max(0, -6) = 0 and the width is 26, at least 12.
     */
    public EstimatedPoint findAlignmentInRegion(float overallEstModuleSize, float allowanceFactor, int estAlignmentX, int estAlignmentY) throws PatternNotFoundException
    {
        int allowance = (int)(allowanceFactor * overallEstModuleSize);
        int alignmentAreaLeftX = Math.max(0, estAlignmentX - allowance);
        BitGrid image = (BitGrid)delegate;
        int alignmentAreaWidth = Math.min(image.width - 1, estAlignmentX + allowance) - alignmentAreaLeftX;
        float minAreaSize = 3.0F * overallEstModuleSize;
        if (alignmentAreaWidth < minAreaSize)
        {
            throw PatternNotFoundException.INSTANCE;
        }

        int alignmentAreaTopY = Math.max(0, estAlignmentY - allowance);
        int alignmentAreaHeight = Math.min(image.height - 1, estAlignmentY + allowance) - alignmentAreaTopY;
        if (alignmentAreaHeight < minAreaSize)
        {
            throw PatternNotFoundException.INSTANCE;
        }

        PatternFinder alignmentFinder =
            new PatternFinder((BitGrid)delegate, alignmentAreaLeftX, alignmentAreaTopY,
                alignmentAreaWidth, alignmentAreaHeight, overallEstModuleSize);

        int startX = alignmentFinder.startX;
        int maxJ = alignmentFinder.width + startX;
        int height = alignmentFinder.height;
        int middleI = height / 2 + alignmentFinder.startY;
        int[] stateCount = new int[3];
        EstimatedPoint confirmed;
        // Row offsets from the middle run 0, -1, +1, -2, +2 for iGen 0 to 4, until height rows are
        // visited.
        for (int iGen = 0; iGen < height; iGen++)
        {
            // Rows are searched alternately below and above the middle row
            int i = ((iGen & 1) == 0 ? (iGen + 1) / 2 : -((iGen + 1) / 2)) + middleI;
            stateCount[0] = 0;
            stateCount[1] = 0;
            stateCount[2] = 0;
            // Skips leading unset pixels so counting never starts inside an unset run; j stops at
            // the first set pixel or at maxJ.
            int j = startX;
            BitGrid finderImage;
            while (true)
            {
                finderImage = alignmentFinder.image;
                if (j >= maxJ || finderImage.get(j, i))
                {
                    break;
                }
                j++;
            }
            // stateCount[1] counts a set run, and [0] and [2] count the unset runs around it; the
            // scan starts at a set pixel in state 0, which moves it straight to state 1.
            int currentState = 0;
            for (; j < maxJ; j++)
            {
                if (finderImage.get(j, i))
                {
                    if (currentState == 1)
                    {
                        stateCount[1]++;
                    }
                    else if (currentState == 2)
                    {
                        if (alignmentFinder.isPatternCross(stateCount))
                        {
                            confirmed = alignmentFinder.confirmCenter(i, j, stateCount);
                            if (confirmed != null)
                            {
                                return confirmed;
                            }
                        }
                        // After a failed or unconfirmed check, the trailing unset run becomes the
                        // leading one and the current set pixel starts a new middle run.
                        stateCount[0] = stateCount[2];
                        stateCount[1] = 1;
                        stateCount[2] = 0;
                        currentState = 1;
                    }
                    else
                    {
                        currentState++;
                        stateCount[currentState]++;
                    }
                }
                else
                {
                    if (currentState == 1)
                    {
                        currentState++;
                    }
                    stateCount[currentState]++;
                }
            }
            // A row that ends inside its last unset run is checked once more, with maxJ as the end
            // column.
            if (alignmentFinder.isPatternCross(stateCount))
            {
                confirmed = alignmentFinder.confirmCenter(i, maxJ, stateCount);
                if (confirmed != null)
                {
                    return confirmed;
                }
            }
        }

        // If no row confirmed a center, the finder's first kept candidate is returned; if it kept
        // none, PatternNotFoundException is thrown.
        ArrayList candidates = alignmentFinder.candidates;
        if (candidates.isEmpty())
        {
            throw PatternNotFoundException.INSTANCE;
        }
        confirmed = (EstimatedPoint)candidates.get(0);
        return confirmed;
    }

    /**
     * Walks a Bresenham line, swapping axes when steep so x is always the major step, and counts
     * transitions. State 0 ends at an unset pixel and state 1 at a set one; in state 2 the next
     * unset pixel returns the distance walked. Ending the walk in state 2 returns the distance to
     * one step past the end; otherwise the result is NaN.
     */
    public float sizeOfBlackWhiteBlackRun(int fromX, int fromY, int toX, int toY)
    {
        boolean steep = Math.abs(toY - fromY) > Math.abs(toX - fromX);
        if (steep)
        {
            int temp = fromX;
            fromX = fromY;
            fromY = temp;
            temp = toX;
            toX = toY;
            toY = temp;
        }

        int dx = Math.abs(toX - fromX);
        int dy = Math.abs(toY - fromY);
        int error = -dx / 2;
        int xstep = fromX < toX ? 1 : -1;
        int ystep = fromY < toY ? 1 : -1;

        int state = 0;
        int xLimit = toX + xstep;
        for (int x = fromX, y = fromY; x != xLimit; x += xstep)
        {
            int realX = steep ? y : x;
            int realY = steep ? x : y;

            if (((state == 1) == ((BitGrid)delegate).get(realX, realY)))
            {
                if (state == 2)
                {
                    return com.google.zxing.common.detector.MathUtils.distance(x, y, fromX, fromY);
                }
                state++;
            }

            error += dy;
            // y steps once the accumulated error turns positive, and the walk stops when that step
            // would move y past toY.
            if (error > 0)
            {
                if (y == toY)
                {
                    break;
                }
                y += ystep;
                error -= dx;
            }
        }

        if (state == 2)
        {
            return com.google.zxing.common.detector.MathUtils.distance(toX + xstep, toY, fromX, fromY);
        }
        return Float.NaN;
    }

    /**
     * Measures toward the target, then the same distance in the mirrored direction, shrinking the
     * mirrored line with scale so it stays inside the image. From (10, 10) toward (30, 20) the
     * mirror end (-10, 0) is clipped with scale 0.5 to (0, 5). The result is the sum of both walks
     * minus 1, and a NaN walk makes it NaN.
     */
    public float sizeOfBlackWhiteBlackRunBothWays(int fromX, int fromY, int toX, int toY)
    {
        float result = sizeOfBlackWhiteBlackRun(fromX, fromY, toX, toY);

        float scale = 1.0f;
        int otherToX = fromX - (toX - fromX);
        if (otherToX < 0)
        {
            scale = fromX / (float)(fromX - otherToX);
            otherToX = 0;
        }
        else if (otherToX >= ((BitGrid)delegate).width)
        {
            scale = (((BitGrid)delegate).width - 1 - fromX) / (float)(otherToX - fromX);
            otherToX = ((BitGrid)delegate).width - 1;
        }
        int otherToY = (int)(fromY - (toY - fromY) * scale);

        scale = 1.0f;
        if (otherToY < 0)
        {
            scale = fromY / (float)(fromY - otherToY);
            otherToY = 0;
        }
        else if (otherToY >= ((BitGrid)delegate).height)
        {
            scale = (((BitGrid)delegate).height - 1 - fromY) / (float)(otherToY - fromY);
            otherToY = ((BitGrid)delegate).height - 1;
        }
        otherToX = (int)(fromX + scale * (otherToX - fromX));

        result += sizeOfBlackWhiteBlackRun(fromX, fromY, otherToX, otherToY);

        return result - 1.0f;
    }

    /**
     * RemoteCallException and RemoteException pass through unchanged; any other Exception is
     * wrapped in a new RemoteCallException.
     */
    @Override
    public String getCallerId(IBinder callerIdentifier) throws RemoteException
    {
        try
        {
            return IdentityClient.resolveCallerId((IdentityClient)delegate, callerIdentifier);
        }
        catch (RemoteCallException | RemoteException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new RemoteCallException(e);
        }
    }

    /**
     * Type 1 treats the delegate as the config; any other type returns
     * MeasureSpeedHotlineContinuation.EMPTY.
     */
    @Override
    public GetPromotedDomainNameContinuation getConfig()
    {
        switch (type)
        {
            case 1:
                return (GetPromotedDomainNameContinuation)delegate;
            default:
                return MeasureSpeedHotlineContinuation.EMPTY;
        }
    }

    /**
     * Type 1 forwards the visit to the delegate's config; other types visit through ConfigDefaults
     * with this holder.
     */
    @Override
    public void visitOptions(MainViewModel mainViewModel)
    {
        switch (type)
        {
            case 1:
                getConfig().visitOptions(mainViewModel);
                return;
            default:
                ConfigDefaults.visitOptions(this, mainViewModel);
                return;
        }
    }

    @Override
    public Object retrieveOption(ConfigOption typeToken)
    {
        return ConfigDefaults.retrieveOption(this, typeToken);
    }

    @Override
    public Set listOptions()
    {
        switch (type)
        {
            case 1:
                return ConfigDefaults.listOptions(this);
            default:
                return ConfigDefaults.listOptions(this);
        }
    }

    @Override
    public boolean containsOption(ConfigOption typeToken)
    {
        return ConfigDefaults.containsOption(this, typeToken);
    }

    @Override
    public Set getPriorities(final ConfigOption customPropertyType)
    {
        return ConfigDefaults.getPriorities(this, customPropertyType);
    }

    /**
     * A null drawable stores a PainterState holding a null painter; otherwise the delegate first
     * converts the drawable to a Painter.
     */
    @Override
    public void setDrawable(Drawable entity)
    {
        ApiFactory c = (ApiFactory)delegate;
        Painter painter = entity != null ? c.toPainter(entity) : null;
        c.updateState(new PainterState(painter));
    }

    @Override
    public Object retrieveOptionOrDefault(ConfigOption typeToken, Object defaultValue)
    {
        return ConfigDefaults.retrieveOptionOrDefault(this, typeToken, defaultValue);
    }

    @Override
    public DropdownItemContent getOptionPriority(ConfigOption typeToken)
    {
        return ConfigDefaults.getOptionPriority(this, typeToken);
    }

    @Override
    public Object retrieveOptionWithPriority(ConfigOption typeToken, DropdownItemContent behavior)
    {
        return ConfigDefaults.retrieveOptionWithPriority(this, typeToken, behavior);
    }
}
