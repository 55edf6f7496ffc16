/*
 * Drives the plug-in end to end through the stub server and checks what it prints. Each test gets
 * a new Start, whose load reads plugin.yml from the test class path and enables the plug-in before
 * the test body runs. Console lines go through run: join and spawn add players and entities, a
 * line starting with / or with a player's name runs a command, and tick N advances the scheduler N
 * ticks at 20 a second.
 */
package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.Start;
import org.junit.Before;
import org.junit.Test;

/** Runs in target/ (see pom.xml). */
public class MainTest {

	/**
	 * Holds all output once load redirects System.out; the enable message stays here until the
	 * first run resets it.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final File folder = new File("plugins/ZockerArmy");
	/**
	 * Creating Start puts its server into Bukkit's static field, so each test instance works on a
	 * new server.
	 */
	private final Start server = new Start();

	@Before
	public void load() throws Exception {
		folder.mkdirs();
		new File(folder, "joins.yml").delete();
		// Holds only a custom prefix, so a test can see the defaults added after it while the
		// prefix survives.
		Files.write(new File(folder, "config.yml").toPath(), "prefix: '&8[P] '\n".getBytes("UTF-8"));
		System.setOut(new PrintStream(out, true, "UTF-8"));
		server.load(getClass().getClassLoader());
	}

	private String run(String... lines) throws Exception {
		out.reset();
		for (String line : lines) {
			server.console(line);
		}
		return out.toString("UTF-8");
	}

	@Test
	public void enableWritesDefaultsAndKeepsPrefix() throws Exception {
		assertTrue(out.toString("UTF-8").contains("erfolgreich §aaktiviert!"));
		String config = new String(Files.readAllBytes(new File(folder, "config.yml").toPath()), "UTF-8");
		assertTrue(config.startsWith("# ### Spielwiese.example Config von BeispielNutzer ###\nprefix: '&8[P] '\nnopermissions: "));
		assertTrue(config.contains("\nnoconsole: "));
		assertEquals("Joins: 0\n", new String(Files.readAllBytes(new File(folder, "joins.yml").toPath()), "UTF-8"));
		assertTrue(run("join Steve w", "/clearlaag").contains("[Steve] §8[P] §7Alle Items"));
	}

	@Test
	public void disable() throws Exception {
		server.stop();
		assertTrue(out.toString("UTF-8").contains("erfolgreich §cdeaktiviert!"));
		assertNull(Main.getPlugin());
	}

	@Test
	public void clearlaagClearsWorldsWithPlayers() throws Exception {
		String text = run("join Steve a system.clearlaag", "join Alex b", "spawn a Item", "spawn a Animals", "spawn a Monster",
				"spawn a Entity", "spawn b Monster", "spawn c Item", "Steve /clearlaag");
		assertTrue(text.startsWith("Removed Item in a\nRemoved Animals in a\nRemoved Monster in a\n[Steve] Sound NOTE_BASS\nRemoved Monster in b\n"));
		// Only worlds with a player are cleared: a keeps its plain Entity and c keeps its Item.
		assertEquals(1, Bukkit.getWorld("a").getEntities().size());
		assertEquals(1, Bukkit.getWorld("c").getEntities().size());
		String message = "§8[P] §7Alle Items und Mobs §7wurden §algelöscht§7!\n";
		assertTrue(text.endsWith("[Alex] Sound NOTE_BASS\n[Steve] " + message + "[Alex] " + message + message));
	}

	@Test
	public void countdownRunsToTheEndAndStops() throws Exception {
		run("join Steve w system.countdown", "Steve /countdown 3", "Steve /countdown 4");
		assertTrue(run("tick 41").endsWith("§b1 §7Sekunden wird der Server von §cHannes gehackt!\n[Steve] Sound LEVEL_UP\n[Steve] §8[P] §7Der Server ist nun §cgehackt\n"));
		assertEquals("", run("tick 100"));
	}

	@Test
	public void automaticClearWarnsClearsAndStartsAgain() throws Exception {
		// The clear falls on tick 36000, which is 30 minutes at 20 ticks a second. Ticks up to
		// 33599 stay silent, ticks 33600 to 35999 carry the warnings from 120 seconds down to one,
		// and tick 36000 removes.
		assertEquals("", run("join Steve w", "spawn w Item", "tick 33599"));
		String text = run("tick 2400");
		for (String seconds : "120 60 30 10 5 3 2".split(" ")) {
			assertTrue(text.contains("[Steve] §8[P] In §a" + seconds + " Sekunden"));
		}
		assertTrue(text.contains("In §aeiner Sekunde") && !text.contains("Removed"));
		assertTrue(run("tick 1").startsWith("Removed Item in w\n[Steve] Sound NOTE_BASS\n[Steve] §8[P] Alle Items und Mobs wurden"));
		// The cycle restarts after a clear: 35999 more ticks remove nothing, and the next tick
		// removes the new Animals.
		assertFalse(run("spawn w Animals", "tick 35999").contains("Removed"));
		assertTrue(run("tick 1").startsWith("Removed Animals in w\n"));
	}

	@Test
	public void actionBarAndTabReachThePlayer() throws Exception {
		run("join Steve w");
		// The run for the join reset out, so out now holds only the two packets these calls send.
		Main.sendActionBar(Bukkit.getOnlinePlayers().iterator().next(), "Hallo Welt");
		Main.Tab(Bukkit.getOnlinePlayers().iterator().next(), null, "Fuß");
		assertEquals("[Steve] PacketPlayOutChat type 2: Hallo Welt\n[Steve] PacketPlayOutPlayerListHeaderFooter header:  footer: Fuß\n",
				out.toString("UTF-8"));
	}

	@Test
	public void commandsRefuseWithoutPermissionOrNumber() throws Exception {
		run("join Steve w system.countdown", "join Alex w", "spawn w Item");
		assertEquals("[Alex] " + Main.noperms + "\n", run("Alex /clearlaag"));
		assertTrue(run("Steve /countdown abc").startsWith("[Steve] §8[P] §7Bitte gib eine Zahl an!\n"));
		assertTrue(run("Steve /countdown").startsWith("[Steve] §8[P] §7Bitte gib an, wie lange"));
		// The console is refused here although its sender holds every permission.
		assertEquals(Main.nocons + "\n", run("/countdown 3"));
		assertTrue(run("Alex /countdown 3").startsWith("[Alex] " + Main.noperms + "\n"));
		assertEquals("", run("tick 100"));
	}
}
