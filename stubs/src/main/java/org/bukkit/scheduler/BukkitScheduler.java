// Stand-in for the server's scheduler: tasks run only when the server ticks, 20 ticks a second.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

	private final List<Runnable> tasks = new ArrayList<>();
	private final Map<Integer, long[]> due = new LinkedHashMap<>();
	private long tick;

	/** The task runs delay ticks from now (0: on the next tick), then every period ticks. */
	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		tasks.add(task);
		due.put(tasks.size(), new long[] {tick + delay, period});
		return tasks.size();
	}

	/** Stops the future runs, also when the task cancels itself while it runs. */
	public void cancelTask(int id) {
		due.remove(id);
	}

	public void tick() {
		tick++;
		for (Integer id : new ArrayList<>(due.keySet())) {
			long[] next = due.get(id);
			if (next != null && next[0] <= tick) {
				next[0] = tick + next[1];
				tasks.get(id - 1).run();
			}
		}
	}
}
