/*
 * Robolectric tests for LiveBus and ChangedLiveData. LiveBus hands out one LiveData per event
 * class. It delivers only values posted after an observer registers, and observeDisposable returns
 * a handle that stops delivery. ChangedLiveData delivers its initial value and skips values equal
 * to the current one.
 */
package me.dradalin.framework

import androidx.lifecycle.Observer
import me.dradalin.framework.util.ChangedLiveData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LiveDataTest {

    /**
     * Each test uses its own event class, so values left on one class's bus cannot leak into
     * another test.
     */
    class Early
    class Late
    class Disposed

    @Test
    fun liveBusDeliversOnlyPostsAfterRegistration() {
        val early = mutableListOf<Early>()
        val bus = LiveBus.liveDataFor(Early::class.java)
        bus.observeForever(Observer { early += it })
        val event = Early()
        bus.setValue(event)
        assertEquals(listOf(event), early)

        val late = mutableListOf<Late>()
        val lateBus = LiveBus.liveDataFor(Late::class.java)
        // This value is set before anyone observes. Unlike plain LiveData, the bus must not replay
        // it to the late observer.
        lateBus.setValue(Late())
        lateBus.observeForever(Observer { late += it })
        assertEquals(0, late.size)
        val next = Late()
        lateBus.setValue(next)
        assertEquals(listOf(next), late)
    }

    @Test
    fun disposingStopsDelivery() {
        val got = mutableListOf<Disposed>()
        val bus = LiveBus.liveDataFor(Disposed::class.java)
        val handle = bus.observeDisposable(Observer { got += it })
        bus.setValue(Disposed())
        // After dispose, the second value is not delivered, so only one arrives.
        handle.dispose()
        bus.setValue(Disposed())
        assertEquals(1, got.size)

        val observer = Observer<Disposed> { got += it }
        bus.observeForever(observer)
        bus.removeObserver(observer)
        assertFalse(bus.hasObservers())
    }

    @Test
    fun changedLiveDataSkipsEqualValues() {
        val data = ChangedLiveData("a")
        val got = mutableListOf<String>()
        // The initial "a" is delivered on observe. The repeat "a" and the second "b" are dropped.
        data.observeForever { got += it }
        data.setValue("a")
        data.setValue("b")
        data.setValue("b")
        assertEquals(listOf("a", "b"), got)
    }
}
