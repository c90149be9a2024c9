// Stand-in for the Bukkit 1.12 API: tasks that run after a number of server ticks.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

    private final List<long[]> due = new ArrayList<long[]>();
    private final List<Runnable> tasks = new ArrayList<Runnable>();
    private long tick;

    public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
        due.add(new long[] {tick + Math.max(delay, 1), tasks.size()});
        tasks.add(task);
        return tasks.size() - 1;
    }

    /**
     * Advances the clock one tick at a time, running each task whose time has come.
     */
    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            tick++;
            for (Iterator<long[]> it = new ArrayList<long[]>(due).iterator(); it.hasNext();) {
                long[] task = it.next();
                if (task[0] <= tick) {
                    due.remove(task);
                    tasks.get((int) task[1]).run();
                }
            }
        }
    }
}
