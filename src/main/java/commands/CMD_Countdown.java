/*
 * Lets a player with the countdown permission start a broadcast countdown of a given number of
 * seconds. Each call to count schedules its own repeating task, with its own remaining time and
 * task id, so several countdowns can run at once. The counter field keeps only the newest id.
 */
package commands;

import main.Main;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /countdown. A single instance serves every call; each countdown cancels its own task.
 */
public class CMD_Countdown implements CommandExecutor{

	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("countdown")){
			if(cs instanceof Player){
				Player p = (Player) cs;
				if(p.hasPermission("system.countdown")){
					if(args.length == 1){
						try{
							// Non-numeric text lands in the catch below; negative or small numbers
							// are accepted and end on the task's first run.
							int time = Integer.parseInt(args[0]);
							count(time);
							p.sendMessage(Main.prefix + "§7Ein Countdown von §a"+args[0]+" Sekunden §7wurde gestartet!");
						}catch(NumberFormatException e){
							p.sendMessage(Main.prefix + "§7Bitte gib eine Zahl an!");
						}
					}else {
						p.sendMessage(Main.prefix + "§7Bitte gib an, wie lange der §bCountdown laufen soll!");
					}
					// Reached after the valid, invalid and wrong-count branches alike, so the
					// error sound follows every attempt by a permitted player.
					p.playSound(p.getEyeLocation(), Main.error, 10, 10);
				}else {
					p.sendMessage(Main.noperms);
					p.playSound(p.getEyeLocation(), Main.error, 10, 10);
				}
			}else {
				cs.sendMessage(Main.nocons);
			}
		}
		return true;
	}
	
	/**
	 * Scheduler id of the latest countdown task.
	 */
	Integer counter;
	
	private void count(int i){
		// A one-element array lets the anonymous task read its own scheduler id, which exists only
		// once scheduling returns; sync tasks run on a later server tick, after the id is stored.
		int[] own = new int[1];
		counter = own[0] = Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getPlugin(), new Runnable() {
			int time = i;
			public void run() {
				// Decrements before printing, so the first message already shows one less than
				// asked: for 5, players see 4, 3 and 2 with a click, then 1 with the level-up
				// sound and the final line.
				time--;
				
				for(Player all : Bukkit.getOnlinePlayers()){
					if(time > 1){
						all.sendMessage(Main.prefix+"§7Der Server wird in §b" + time + " §7Sekunden wird der Server von §cHannes gehackt!");
						all.playSound(all.getEyeLocation(), Sound.CLICK, 10, 10);
					}else {
						all.sendMessage(Main.prefix+"§7Der Server wird in §b" + time + " §7Sekunden wird der Server von §cHannes gehackt!");
						all.playSound(all.getEyeLocation(), Sound.LEVEL_UP, 10, 10);
						all.sendMessage(Main.prefix+"§7Der Server ist nun §cgehackt");
					}
				}
				// Stops at 1, not 0; an input of 2 or less, negatives included, gives only the
				// final message.
				if(time <= 1){
					Bukkit.getScheduler().cancelTask(own[0]);
				}
			}
		}, 0, 20);
	}
}
