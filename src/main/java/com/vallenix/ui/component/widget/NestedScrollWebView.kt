/*
 * A WebView that takes part in nested scrolling as a child. It tracks vertical drags itself,
 * offers each drag distance to a nested-scrolling parent before and after, and passes fling
 * velocity to the parent or to its own scroller. onInterceptTouchEvent and onTouchEvent share the
 * drag state: lastMotionY, activePointerId, isBeingDragged and nestedYOffset. They also share a
 * VelocityTracker that is created on demand and recycled when a gesture ends. Every touch event
 * still reaches WebView.onTouchEvent, so the page keeps its own scrolling and clicks.
 */
package com.vallenix.ui.component.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.webkit.WebView
import androidx.core.view.MotionEventCompat
import androidx.core.view.NestedScrollingChild
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.NestedScrollingParent
import androidx.core.view.VelocityTrackerCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.ScrollerCompat

/**
 * JvmOverloads generates the one-, two- and three-argument constructors. defStyle defaults to the
 * platform webViewStyle attribute.
 */
open class NestedScrollWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = android.R.attr.webViewStyle
) : WebView(context, attrs, defStyle), NestedScrollingChild,
    NestedScrollingParent {

    /**
     * The active pointer's y at the last handled event. It is corrected by the window shifts the
     * parent causes, so the next delta is measured in the view's own frame.
     */
    private var lastMotionY: Int = 0
    private var isBeingDragged: Boolean = false
    private var velocityTracker: VelocityTracker? = null
    private var touchSlop: Int = 0
    /**
     * Total window shift of this view that the parent has caused during the current gesture. It is
     * added to the copy of each event fed to the velocity tracker, so velocity is not skewed by
     * the view moving under the finger.
     */
    private var nestedYOffset: Int = 0
    private var scroller: ScrollerCompat? = null
    private var minFlingVelocity: Int = 0
    private var maxFlingVelocity: Int = 0
    private val childHelper = NestedScrollingChildHelper(this)

    /**
     * Out-parameters reused for every dispatch. Index 1 receives the y distance the parent
     * consumed, or this view's y shift in the window.
     */
    private val scrollOffset = IntArray(2)
    private val scrollConsumed = IntArray(2)
    private var activePointerId = INVALID_POINTER_ID

    /**
     * How far the content scrolls: its height less the visible part. Recomputed on every read, so
     * it follows content height changes.
     */
    private val scrollRange: Int
        get() = (computeVerticalScrollRange() - computeVerticalScrollExtent()).coerceAtLeast(0)

    init {
        overScrollMode = View.OVER_SCROLL_NEVER
        initScrolling()
        isNestedScrollingEnabled = true
    }

    private fun endDrag() {
        isBeingDragged = false

        recycleVelocityTracker()
        stopNestedScroll()
    }

    /**
     * Always SCROLL_AXIS_NONE. onInterceptTouchEvent tests this for the vertical bit, so that test
     * always passes and only the touch slop decides when a drag starts.
     */
    override fun getNestedScrollAxes(): Int {
        return ViewCompat.SCROLL_AXIS_NONE
    }

    /**
     * canFling is false only at the top with velocity zero or up, or at the bottom with velocity
     * zero or down. For example, scrollY 0 with velocity -500 gives false. The parent sees the
     * velocity first; if its pre-fling takes it, nothing else runs here.
     */
    private fun startFling(velocity: Int) {
        val canFling = (scrollY > 0 || velocity > 0) &&
                (scrollY < scrollRange || velocity < 0)

        if (!dispatchNestedPreFling(0f, velocity.toFloat())) {
            dispatchNestedFling(0f, velocity.toFloat(), canFling)

            if (canFling) {
                smoothScrollBy(velocity)
            }
        }
    }

    /**
     * dy goes to the scroller as a fling velocity, not a distance. Max y is the first child's
     * height less the padded inner height, with half that inner height as overscroll. For example,
     * a 1000-px inner height and a 3000-px child give a max of 2000 and 500 px of overscroll.
     */
    fun smoothScrollBy(dy: Int) {
        if (childCount > 0) {
            val height = height - paddingBottom - paddingTop
            val bottom = getChildAt(0).height
            scroller!!.fling(
                scrollX, scrollY, 0, dy, 0, 0, 0,
                Math.max(0, bottom - height), 0, height / 2
            )
            ViewCompat.postInvalidateOnAnimation(this)
        }
    }

    /**
     * A new gesture must not inherit samples, so an existing tracker is cleared rather than kept.
     */
    private fun resetVelocityTracker() {
        if (velocityTracker === null) {
            velocityTracker = VelocityTracker.obtain()
        } else {
            velocityTracker?.clear()
        }
    }

    /**
     * Slop and fling limits are the device values scaled for density.
     */
    private fun initScrolling() {
        scroller = ScrollerCompat.create(context, null)
        val configuration = ViewConfiguration.get(context)
        touchSlop = configuration.scaledTouchSlop
        minFlingVelocity = configuration.scaledMinimumFlingVelocity
        maxFlingVelocity = configuration.scaledMaximumFlingVelocity
    }

    /**
     * These overrides forward to childHelper, which relays each call to the parent that accepted
     * startNestedScroll. With no such parent, the dispatch calls return false.
     */
    override fun dispatchNestedPreScroll(
        dx: Int,
        dy: Int,
        consumed: IntArray?,
        offsetInWindow: IntArray?
    ): Boolean {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow)
    }

    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?
    ): Boolean {
        return childHelper.dispatchNestedScroll(
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            offsetInWindow
        )
    }

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        return childHelper.dispatchNestedPreFling(velocityX, velocityY)
    }

    override fun dispatchNestedFling(
        velocityX: Float,
        velocityY: Float,
        consumed: Boolean
    ): Boolean {
        return childHelper.dispatchNestedFling(velocityX, velocityY, consumed)
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        childHelper.setNestedScrollingEnabled(enabled)
    }

    override fun hasNestedScrollingParent(): Boolean {
        return childHelper.hasNestedScrollingParent()
    }

    override fun isNestedScrollingEnabled(): Boolean {
        return childHelper.isNestedScrollingEnabled()
    }

    override fun startNestedScroll(axes: Int): Boolean {
        return childHelper.startNestedScroll(axes)
    }

    override fun stopNestedScroll() {
        childHelper.stopNestedScroll()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val action = ev.action
        // While a drag is running, a MOVE is claimed at once so the rest of the gesture goes to
        // onTouchEvent.
        if (action == MotionEvent.ACTION_MOVE && isBeingDragged) {
            return true
        }

        when (action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_MOVE -> {
                val pointerIndex = ev.findPointerIndex(activePointerId)
                if (activePointerId != INVALID_POINTER_ID && pointerIndex != -1) {
                    val y = ev.getY(pointerIndex).toInt()
                    val yDiff = Math.abs(y - lastMotionY)
                    // Once the finger passes touchSlop the drag starts here, and the parent is
                    // asked not to intercept so it can't take the gesture.
                    if (yDiff > touchSlop && 0 == nestedScrollAxes and ViewCompat.SCROLL_AXIS_VERTICAL) {
                        isBeingDragged = true
                        lastMotionY = y
                        ensureVelocityTracker()
                        velocityTracker!!.addMovement(ev)
                        nestedYOffset = 0
                        parent?.requestDisallowInterceptTouchEvent(true)
                    }
                }
            }
            MotionEvent.ACTION_DOWN -> {
                lastMotionY = ev.getY().toInt()
                activePointerId = ev.getPointerId(0)
                resetVelocityTracker()
                velocityTracker!!.addMovement(ev)
                // computeScrollOffset updates the scroller's state so isFinished reflects a fling
                // still running. A touch during a fling counts as a drag immediately.
                scroller!!.computeScrollOffset()
                isBeingDragged = !scroller!!.isFinished()

                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL)
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                isBeingDragged = false
                activePointerId = INVALID_POINTER_ID
                recycleVelocityTracker()
                // springBack returns true only when scrollY lies outside 0..scrollRange and an
                // animation back into range has started. Only then is a redraw scheduled.
                if (scroller!!.springBack(scrollX, scrollY, 0, 0, 0, scrollRange)) {
                    ViewCompat.postInvalidateOnAnimation(this)
                }
                stopNestedScroll()
            }
            androidx.core.view.MotionEventCompat.ACTION_POINTER_UP -> onSecondaryPointerUp(ev)
        }

        return isBeingDragged
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        ensureVelocityTracker()
        // The copy receives nestedYOffset so the tracker sees stable window coordinates. The
        // original event reaches the WebView unchanged.
        val motionEvent = MotionEvent.obtain(event)
        val actionMasked = androidx.core.view.MotionEventCompat.getActionMasked(event)
        if (actionMasked == MotionEvent.ACTION_DOWN) {
            nestedYOffset = 0
        }

        //motionEvent.getY()与getRawY有区别
        val yAxis = nestedYOffset.toFloat()
        motionEvent.offsetLocation(0f, yAxis)
        when (actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Touching during a fling stops it and starts a drag straight away.
                isBeingDragged = !scroller!!.isFinished()
                if (isBeingDragged) {
                    parent?.requestDisallowInterceptTouchEvent(true)
                }

                if (!scroller!!.isFinished()) {
                    scroller!!.abortAnimation()
                }
                lastMotionY = event.getY().toInt()
                activePointerId = event.getPointerId(0)
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL)
            }
            MotionEvent.ACTION_MOVE -> {
                val pointerIndex = event.findPointerIndex(activePointerId)
                if (pointerIndex != -1) {
                    val y = event.getY(pointerIndex).toInt()
                    // deltaY is positive when the finger moves up. For example, a move from 500 to
                    // 470 gives 30; if the parent pre-consumes 20, 10 remains. The view's window
                    // shift from that step is added to the copy and to nestedYOffset.
                    var deltaY = lastMotionY - y
                    if (dispatchNestedPreScroll(0, deltaY, scrollConsumed, scrollOffset)) {
                        deltaY -= scrollConsumed[1]
                        motionEvent.offsetLocation(0f, scrollOffset[1].toFloat())
                        nestedYOffset += scrollOffset[1]
                    }
                    // The slop is taken off the delta so the content does not jump by the slop
                    // distance when the drag begins.
                    if (!isBeingDragged && Math.abs(deltaY) > touchSlop) {
                        parent?.requestDisallowInterceptTouchEvent(true)
                        isBeingDragged = true
                        if (deltaY > 0) {
                            deltaY -= touchSlop
                        } else {
                            deltaY += touchSlop
                        }
                    }
                    if (isBeingDragged) {
                        // Subtracting the window shift keeps the next delta relative to the moved
                        // view.
                        lastMotionY = y - scrollOffset[1]
                        val oldScrollY = scrollY
                        // No scroll happens between the two reads of scrollY, so this is 0 and the
                        // whole deltaY is offered to the parent as unconsumed.
                        val scrolledDeltaY = scrollY - oldScrollY
                        val unscrolledDeltaY = deltaY - scrolledDeltaY
                        if (dispatchNestedScroll(
                                0,
                                scrolledDeltaY,
                                0,
                                unscrolledDeltaY,
                                scrollOffset
                            )
                        ) {
                            lastMotionY -= scrollOffset[1]
                            motionEvent.offsetLocation(0f, scrollOffset[1].toFloat())
                            nestedYOffset += scrollOffset[1]
                        }
                    }
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                if (isBeingDragged && childCount > 0) {
                    if (scroller!!.springBack(scrollX, scrollY, 0, 0, 0, scrollRange)) {
                        ViewCompat.postInvalidateOnAnimation(this)
                    }
                }

                activePointerId = INVALID_POINTER_ID
                endDrag()
            }
            MotionEventCompat.ACTION_POINTER_UP -> {
                onSecondaryPointerUp(event)
                // Reads the y of whichever pointer is active after onSecondaryPointerUp may have
                // switched it.
                lastMotionY = event.getY(event.findPointerIndex(activePointerId)).toInt()
            }
            // The new finger becomes the active pointer, and tracking continues from its position.
            MotionEventCompat.ACTION_POINTER_DOWN -> {
                val index = MotionEventCompat.getActionIndex(event)
                lastMotionY = event.getY(index).toInt()
                activePointerId = event.getPointerId(index)
            }
            MotionEvent.ACTION_UP -> {
                if (isBeingDragged) {
                    val velocityTracker = velocityTracker
                    // Velocity is in pixels per second, capped at maxFlingVelocity. It is negated
                    // because a finger moving up should raise scrollY. For example, a flick at
                    // -3000 px/s calls startFling(3000). Below minFlingVelocity the view only
                    // springs back into range.
                    velocityTracker!!.computeCurrentVelocity(1000, maxFlingVelocity.toFloat())
                    val initialVelocity =
                        VelocityTrackerCompat.getYVelocity(velocityTracker, activePointerId).toInt()
                    if (Math.abs(initialVelocity) > minFlingVelocity) {
                        startFling(-initialVelocity)
                    } else {
                        if (scroller!!.springBack(scrollX, scrollY, 0, 0, 0, scrollRange)) {
                            ViewCompat.postInvalidateOnAnimation(this)
                        }
                    }
                }

                activePointerId = INVALID_POINTER_ID
                endDrag()
            }
        }

        // After endDrag the tracker is null, so the ending event is not recorded. The copy from
        // obtain must be recycled on every path.
        velocityTracker?.addMovement(motionEvent)
        motionEvent.recycle()

        return super.onTouchEvent(event)
    }

    /**
     * Unlike resetVelocityTracker, this keeps any existing samples.
     */
    private fun ensureVelocityTracker() {
        if (null == velocityTracker) {
            velocityTracker = VelocityTracker.obtain()
        }
    }

    private fun onSecondaryPointerUp(ev: MotionEvent) {
        // Takes the lifted pointer's index from the action bits. If that pointer was active,
        // tracking moves to pointer 0, or to 1 when 0 lifts. Samples are cleared because they
        // belong to the lifted finger.
        val pointerIndex = ev.action and MotionEvent.ACTION_POINTER_INDEX_MASK shr MotionEvent.ACTION_POINTER_INDEX_SHIFT
        val pointerId = ev.getPointerId(pointerIndex)
        if (pointerId == activePointerId) {
            val newPointerIndex = if (pointerIndex == 0) 1 else 0
            lastMotionY = ev.getY(newPointerIndex).toInt()
            activePointerId = ev.getPointerId(newPointerIndex)
            velocityTracker?.clear()
        }
    }

    /**
     * Called when a gesture ends. The next ACTION_DOWN obtains a fresh tracker.
     */
    private fun recycleVelocityTracker() {
        if (null != velocityTracker) {
            velocityTracker?.recycle()
            velocityTracker = null
        }
    }

    companion object {
        private const val INVALID_POINTER_ID = -1
    }
}
