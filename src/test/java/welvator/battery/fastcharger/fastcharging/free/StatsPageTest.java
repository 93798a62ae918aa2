/*
 * Checks the three ring bars of the stats page and CircularBar's animation. After the app opens or
 * the pager moves to the page, the tests let the clock run two seconds so every one-second
 * animation ends. They then compare each bar's title, subtitle and progress with the receiver's
 * static values.
 */
package welvator.battery.fastcharger.fastcharging.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The stats page and the bars' animation. */
public class StatsPageTest extends PhoneTest {
	static void assertBar(CircularBar bar, float value, String subTitle) {
		// The title is the value truncated to an int followed by %, so 37.5 must read "37%".
		// Progress is compared within 0.001.
		assertEquals((int) value + "%", bar.title);
		assertEquals(subTitle, bar.subTitle);
		assertEquals(value, bar.progress, 0.001f);
	}

	@Test
	public void barsAnimateToTheReceiversValuesOnResumeAndOnSwipe() {
		battery(50, AC, CHARGING);
		FastCharger activity = open();
		idleFor(2);
		assertBar(StatsScreen.cpuProgressBar, FastChargingReciever.cpuUse, string(R.string.cpu_comsumption));
		assertBar(StatsScreen.memoryProgressBar, (float) FastChargingReciever.availableRAMPercentage, string(R.string.ram_usage));
		assertBar(StatsScreen.batteryPercentage, 50, string(R.string.battery_percentage));

		// The receiver's statics are overwritten, and paging to item 0 should animate the bars to
		// these new values.
		FastChargingReciever.cpuUse = 37.5f;
		FastChargingReciever.availableRAMPercentage = 62.25;
		FastChargingReciever.batteryLevel = 81;
		((ViewPager) activity.findViewById(R.id.myViewPager)).setCurrentItem(0);
		idleFor(2);
		assertBar(StatsScreen.cpuProgressBar, 37.5f, string(R.string.cpu_comsumption));
		assertBar(StatsScreen.memoryProgressBar, 62.25f, string(R.string.ram_usage));
		assertBar(StatsScreen.batteryPercentage, 81, string(R.string.battery_percentage));
	}

	@Test
	public void animationStartsStepsUpAndFinishesAtTheEnd() {
		// A null attribute set is enough, because the constructor reads only resources.
		CircularBar bar = new CircularBar(app, null);
		final List<String> events = new ArrayList<>();
		bar.animateProgressTo(10, 42.5f, new CircularBar.ProgressAnimationListener() {
			@Override
			public void onAnimationStart() {
				events.add("start");
			}

			@Override
			public void onAnimationProgress(int progress) {
				events.add(Integer.toString(progress));
			}

			@Override
			public void onAnimationFinish() {
				events.add("finish");
			}
		});
		idleFor(2);
		assertEquals("start", events.get(0));
		// The first update carries the start value 10. The last one before finish reports 42,
		// because 42.5 is truncated.
		assertEquals("10", events.get(1));
		assertEquals("42", events.get(events.size() - 2));
		assertEquals("finish", events.get(events.size() - 1));
		// More than four events means at least three progress reports between start and finish.
		assertTrue(events.size() > 4);
		// Starts at index 2 so that each report is compared with the one before it, and the values
		// never go down.
		for (int i = 2; i < events.size() - 1; i++) {
			assertTrue(Integer.parseInt(events.get(i)) >= Integer.parseInt(events.get(i - 1)));
		}
		assertEquals(42.5f, bar.progress, 0.001f);
	}
}
