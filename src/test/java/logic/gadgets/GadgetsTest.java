/*
 * Runs the gadgets code end to end through Host: each test writes a script of player actions,
 * plays it with run or gadget, and checks substrings of what the server printed with assertHas,
 * count or assertFalse. A script line is a player name and then an action that Host.act parses,
 * such as join, give, hold, click, move or a slash command. The checks match exact printed
 * wording, so changing a message in Host or in the gadgets code can break a test.
 */
package logic.gadgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import stubs.Host;

public class GadgetsTest {
	/** Runs the stand-in server on these action lines and returns what it printed. */
	static String run(String... lines) throws Exception {
		// Output is captured by pointing System.out at a UTF-8 stream into this buffer; the
		// finally block puts the console back even if Host.run throws, so later tests do not keep
		// writing into this buffer.
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream console = System.out;
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			// The lines are joined with newlines because Host.run reads its input one line at a
			// time and acts on each line.
			Host.run(new StringReader(String.join("\n", lines)));
		} finally {
			System.setOut(console);
		}
		// The buffer is decoded with the same charset the PrintStream encoded with, so non-ASCII
		// characters come back unchanged.
		return out.toString("UTF-8");
	}

	/** Steve, an op, takes the gadget of this command into slot 1, holds it and does these actions. */
	static String gadget(String label, String... actions) throws Exception {
		// Every gadget script starts the same way: Steve joins with op, runs the command and
		// selects hotbar slot 1, where the tests expect the gadget to land. Each action that
		// follows gets Steve's name put in front of it.
		List<String> lines = new ArrayList<String>(Arrays.asList("Steve join op", "Steve /" + label, "Steve hold 1"));
		for (String action : actions) lines.add("Steve " + action);
		return run(lines.toArray(new String[0]));
	}

	/**
	 * Each expected line only has to appear somewhere in the output, not as a whole line. The
	 * failure message prints the full output so the mismatch can be found.
	 */
	static void assertHas(String output, String... expected) {
		for (String line : expected) assertTrue("no \"" + line + "\" in:\n" + output, output.contains(line));
	}

	/**
	 * Counts matches by splitting, so part is a regular expression, which is why callers escape
	 * parentheses and use \d+. The -1 limit keeps trailing empty pieces, so a match at the very
	 * end still counts: "a named Steve\nb named Steve" splits into three pieces and gives 2, where
	 * the default limit would give 1.
	 */
	static int count(String output, String part) { return output.split(part, -1).length - 1; }

	@Test
	public void enablesFromPluginYmlGivesTheChestOnJoinAndDisables() throws Exception {
		// A join with no other actions is enough to see enabling and disabling, since Host.run
		// starts the server before the first line and stops it after the input ends.
		assertHas(run("Steve join"), "[console] Gadgets> Enabled by ExampleStudio", "Steve slot 0: CHEST \"GadgetsBOX\"", "[console] Gadgets> Disabled by ExampleStudio");
	}

	@Test
	public void rightClickingTheChestOpensTheBox() throws Exception {
		// Steve has only Gadgets.Open here, not op. Host sends an air right-click only when
		// something is held, so this test relies on the slot-0 chest being in the held slot.
		assertHas(run("Steve join Gadgets.Open", "Steve right-click"), "to Steve: [Gadgets] You have Opened The GadgetsBox!", "Steve opens GadgetsBox");
	}

	@Test
	public void clickingAnIconClosesTheBoxAndHandsOutThatGadget() throws Exception {
		// Clicking slot 0 goes through GUI.onClick, which closes the box and chats /MelonThrower.
		// Host prints "takes" only for a click that was not cancelled, so its absence shows that
		// the icon stayed in the box.
		String output = run("Steve join op", "Steve /gadgets", "Steve click 0");
		assertHas(output, "Steve closes GadgetsBox", "Steve slot 1: MELON_BLOCK \"MelonThrower\"");
		assertFalse(output.contains("takes"));
	}

	@Test
	public void melonThrowerAndDarkGadgetThrowWhatCannotBePickedUp() throws Exception {
		// Both throwers share one loop, and each command is paired with the material its thrown
		// item should show. The drop point is 1.62 above the starting height of 64. The pickup
		// right after the throw must be refused, and the item removed.
		for (String[] thrower : new String[][] { { "MelonThrower", "MELON" }, { "DarkGadget", "COAL" } }) {
			String output = gadget(thrower[0], "right-click", "pickup");
			assertHas(output, "(" + thrower[1] + ") dropped at (0, 65.62, 0)", "(" + thrower[1] + ") removed");
			assertFalse(output.contains("picks up"));
		}
	}

	@Test
	public void chickenSpawnsTwelveNamedChickensOnce() throws Exception {
		String output = gadget("Chicken", "right-click");
		// Each spawned chicken is expected to print "named Steve" once, so 12 matches means 12
		// chickens; an empty slot 1 shows the gadget is taken after one use.
		assertEquals(12, count(output, "named Steve"));
		assertHas(output, "Steve gets REGENERATION amplifier 8 for 8 ticks", "Steve slot 1: empty");
	}

	@Test
	public void hookLaunchesWhatIsWithinTenBlocks() throws Exception {
		// Bob moves 11 blocks along x, one past the ten blocks the test name gives, while Alex
		// stays beside Steve at the start; only Alex should be launched upward.
		String output = run("Steve join op", "Alex join", "Bob join", "Bob move 11 0 0", "Steve /Hook", "Steve hold 1", "Steve left-click");
		assertHas(output, "to Alex: Hook> You have been hooked!", "Alex velocity (0, 1.5, 0)", "Steve slot 1: empty");
		assertFalse(output.contains("Bob velocity"));
	}

	@Test
	public void fireworkLaunchesAndRefillsTheLastOne() throws Exception {
		// The expected meta line follows FireworkEffect.toString: type, flags, then the colour and
		// fade counts. After the firework is used, slot 1 holds the item again.
		assertHas(gadget("Fireworkg", "right-click"), "meta: power 1, [BALL_LARGE flicker trail, 7 colours, 1 fades]", "Steve slot 1: FIREWORK \"Firework\"");
	}

	@Test
	public void bowArrowExplodesWhereItLands() throws Exception {
		// The land action makes Host fire ProjectileHitEvent for each arrow Steve shot that is
		// still in the world. The explosion is expected at the launch point, so the arrow does not
		// move between launch and land.
		String output = gadget("bowg", "right-click", "land");
		assertHas(output, "arrow#2 launched at (0, 65.62, 0)", "arrow#2 velocity (0, 0, 3)", "explosion of power 0 at (0, 65.62, 0)", "arrow#2 removed");
	}

	@Test
	public void plateLaunchesWhoeverPicksItUp() throws Exception {
		String output = run("Steve join op", "Alex join", "Steve /Plate", "Steve hold 1", "Steve right-click", "Alex pickup");
		// Alex picks up the plate Steve dropped; instead of being collected, the plate launches
		// Alex and is removed.
		assertHas(output, "(STONE_PLATE) dropped", "Alex velocity (0, 2, 2)", "(STONE_PLATE) removed");
	}

	@Test
	public void rodPullsThePlayerToTheirOwnHook() throws Exception {
		// Alex casts first, from 5 blocks along x, so another hook already exists. Steve's second
		// fish must pull him to his own hook, which Host put 10 blocks along his view, at (0, 64,
		// 10).
		String output = run("Alex join op", "Alex move 5 0 0", "Alex /Rod", "Alex hold 1", "Alex fish", "Steve join op", "Steve /Rod", "Steve hold 1", "Steve fish", "Steve fish");
		assertHas(output, "to Steve: [Gadgets] You have received Grappling Hook Gadget!", "to Steve: GrapplingHook> You Have Threw Your Grappling Hook",
			"Steve teleported to (0, 64, 10)");
	}

	@Test
	public void sugarGivesSpeedSix() throws Exception {
		// Amplifier 5 is speed level six, because amplifiers count from zero.
		assertHas(gadget("SugarS", "right-click"), "Steve gets SPEED amplifier 5 for 144 ticks");
	}

	@Test
	public void ingotTrailDropsNuggetsThatCannotBePickedUp() throws Exception {
		// The move triggers the trail, and the nugget it drops must be refused on pickup and then
		// removed. Steve is still expected to hear ORB_PICKUP.
		String output = run("Steve join op", "Steve /Ingot", "Steve move 1 0 0", "Steve pickup");
		assertHas(output, "(GOLD_NUGGET) dropped at (0, 66, 0)", "(GOLD_NUGGET) removed", "Steve hears ORB_PICKUP");
		assertFalse(output.contains("picks up"));
	}

	@Test
	public void fireworkAndIngotTrailsSwitchEachOtherOff() throws Exception {
		// /FT, /Ingot and /FT again, each followed by a move, must give two firework spawns and
		// one nugget drop. If the trails stacked instead of switching each other off, the counts
		// would be higher.
		String output = run("Steve join op", "Steve /FT", "Steve move 1 0 0", "Steve /Ingot", "Steve move 1 0 0", "Steve /FT", "Steve move 1 0 0");
		assertEquals(2, count(output, "firework#\\d+ spawned"));
		assertEquals(1, count(output, "GOLD_NUGGET\\) dropped"));
	}

	@Test
	public void resetTakesGadgetsBackAndStopsThem() throws Exception {
		// After /GadgetsReset, moving must drop no nugget and a hand-given MELON_BLOCK must not be
		// thrown; one check for "dropped" covers both.
		String output = run("Steve join op", "Steve /gadgets", "Steve /MelonThrower", "Steve /Ingot", "Steve /GadgetsReset", "Steve move 1 0 0",
			"Steve give MELON_BLOCK", "Steve hold 1", "Steve right-click");
		assertHas(output, "Steve slot 1: empty", "Steve slot 1: MELON_BLOCK");
		assertFalse(output.contains("dropped"));
	}

	@Test
	public void dropsAreRefusedFromSlotZeroAndFromSlotOneOfGadgetUsers() throws Exception {
		// Steve's first drop comes from held slot 0, the chest, and his second from slot 1 after
		// /SugarS; both are refused. His slot-2 drop and Alex's slot-1 drop go through, because
		// Alex has used no gadget.
		String output = run("Steve join op", "Steve /SugarS", "Steve give SUGAR", "Steve drop", "Steve hold 1", "Steve drop", "Steve hold 2", "Steve drop",
			"Alex join", "Alex give SUGAR", "Alex hold 1", "Alex drop");
		assertEquals(2, count(output, "You Cannot Drop Items!"));
		assertEquals(2, count(output, "\\(SUGAR\\) dropped"));
	}

	@Test
	public void pickingUpAnArrowDoesNotFail() throws Exception {
		// Steve has no gadget, so the arrow should be picked up normally, and the text "Could not
		// pass event" must not appear in the output.
		String output = run("Steve join", "Steve give ARROW", "Steve hold 1", "Steve drop", "Steve pickup");
		assertHas(output, "Steve picks up item#2 (ARROW)");
		assertFalse(output.contains("Could not pass event"));
	}

	@Test
	public void fallDamageIsCancelledOnlyWithNofallProtect() throws Exception {
		// The two players differ only in the permission they join with, so the two results isolate
		// nofall.protect.
		assertHas(run("Steve join nofall.protect", "Alex join", "Steve fall", "Alex fall"), "Steve takes no fall damage", "Alex takes fall damage");
	}

	@Test
	public void quittingForgetsGadgetsAndTrails() throws Exception {
		// After quitting and rejoining, moving drops no nugget and the slot-1 MELON_BLOCK drops as
		// a plain item, so neither the thrower nor the trail outlived the quit.
		String output = run("Steve join op", "Steve /gadgets", "Steve /MelonThrower", "Steve /Ingot", "Steve quit", "Steve join op", "Steve move 1 0 0",
			"Steve give MELON_BLOCK", "Steve hold 1", "Steve drop");
		assertHas(output, "(MELON_BLOCK) dropped");
		assertFalse(output.contains("GOLD_NUGGET"));
	}

	@Test
	public void aCommandWithoutItsPermissionOrFromTheConsoleIsRefused() throws Exception {
		// The console line goes through Host's console branch, which sends the command with the
		// server itself as the sender. Neither sender may end up with an item in slot 1.
		String output = run("Steve join", "Steve /MelonThrower", "console /MelonThrower");
		assertHas(output, "to Steve: [Gadgets]> You Don't Have Permission!", "[console] Gadgets> Only Players Can Use Gadgets!");
		assertFalse(output.contains("Steve slot 1"));
	}
}
