/*
 * Plugin entry point that registers the two commands, prepares the plugin folder, the config and
 * the join-count file, and runs an automatic clear-lag cycle. onEnable fills the static state that
 * the commands read: the plugin handle used for scheduling, and the coloured prefix and error
 * messages built from the config. Those strings stay null until loadStrings has run, and the
 * handle is cleared again on disable. Two static helpers send raw packets for the action bar and
 * for the tab-list header and footer.
 */
package main;

import commands.CMD_Countdown;
import commands.CMD_clearlaag;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.v1_8_R3.IChatBaseComponent;
import net.minecraft.server.v1_8_R3.PacketPlayOutChat;
import net.minecraft.server.v1_8_R3.PacketPlayOutPlayerListHeaderFooter;
import net.minecraft.server.v1_8_R3.PlayerConnection;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Animals;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener{

	public static boolean wartung = false;
	public static ArrayList<Player> build = new ArrayList<>();

	public static Plugin pl;
	public static String prefix;
	public static String noperms;
	public static String nocons;
	public static int tod;
	/**
	 * Feedback sound used by both commands and by the clear-lag warnings.
	 */
	public static Sound error = Sound.NOTE_BASS;
	
	int i = 0;
	int r = 0;
	List<String> newList = new ArrayList<>();
	/**
	 * Read when the instance is built, from the config that was loaded at class initialisation, so
	 * it reflects the file as it was at that point.
	 */
	List<String> originalList = cfg.getStringList("broadcast");
	public static File file = new File("plugins/ZockerArmy", "config.yml");
	File jfile = new File("plugins/ZockerArmy", "joins.yml");
    FileConfiguration jcfg = YamlConfiguration.loadConfiguration(jfile);
	public static File bro = new File("plugins/", "ZockerArmy");
	public static FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	public static FileConfiguration mk = YamlConfiguration.loadConfiguration(bro);
	public static int zeit1 = 10;
	public static int zeit2 = 5;
	public static int clearlag;
	public static String usage;

	@Override
	public void onEnable() {
		// Sets the join counter to 0 only when the key is missing, so an existing count is kept.
		if(jcfg.get("Joins") == null){
			jcfg.set("Joins", 0);
			try {
				jcfg.save(jfile);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// Seconds left until the next automatic clear; the repeating task below lowers it by one
		// on each run.
		clearlag = 1800;
		pl = this;
		saveConfig();
		getServer().getConsoleSender().sendMessage(" ");
		getServer().getConsoleSender().sendMessage("§7[§aZockerArmy§7] §eDas Plugin wurde erfolgreich §aaktiviert!");
		getServer().getConsoleSender().sendMessage(" ");
		getCommand("clearlaag").setExecutor(new CMD_clearlaag());
		getCommand("countdown").setExecutor(new CMD_Countdown());
		//EVENTS
		PluginManager pm = Bukkit.getPluginManager();
		pm.registerEvents(this, this);
		// Converts & colour codes in the broadcast lines to §; the converted copy is kept only in
		// newList.
		for(String s : originalList){
			newList.add(s.replace("&", "§"));
		}
		// Creates the plugin folder if it is missing; mkdir does not create parent folders, and a
		// SecurityException is ignored.
		if(!bro.exists()) {
            try {
                bro.mkdir();
            } catch(SecurityException e) {

            }
        }
        // A missing config.yml is created empty and saved with copyDefaults on, then cfg is
        // pointed at the freshly loaded file.
        if(!file.exists()) {

            try {
                file.createNewFile();
                cfg = YamlConfiguration.loadConfiguration(file);
                cfg.options().copyDefaults(true);
                cfg.save(file);
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        Bukkit.getPluginManager().registerEvents(this, this);
        // Must run before loadStrings, which reads the prefix and message keys that loadConfig
        // adds as defaults.
        loadConfig();
        loadStrings();
        
		// First run comes after 20 ticks, then one every 20; starting at 1800, the counter reaches
		// 0 on the 1800th run, about thirty minutes later.
		Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
			public void run() {
				clearlag--;
				// The clear branch resets the counter to 1800 before the warning checks, so no
				// warning fires on the same run.
				if(clearlag == 0){
					for(Player all : Bukkit.getOnlinePlayers()){
						for(Entity ent : Bukkit.getWorld(all.getWorld().getName()).getEntities()){
							if( (ent instanceof Item) || (ent instanceof Animals) || (ent instanceof Monster)){
											ent.remove();
									}
								}
						all.playSound(all.getLocation(), Main.error, 20, 20);
					}
					Bukkit.broadcastMessage(prefix+"Alle Items und Mobs wurden §algelöscht§7!");
					clearlag = 1800;
				}
				// Warnings go out at 120, 60, 30, 10, 5, 3, 2 and 1 seconds left, each with the
				// feedback sound for every online player.
				if(clearlag == 120){
					Bukkit.broadcastMessage(prefix+"In §a" + clearlag +" Sekunden §7werden alle Items auf dem Boden gelöscht!");
					for(Player all : Bukkit.getOnlinePlayers()){
						all.playSound(all.getLocation(), Main.error, 20, 20);
					}
				}
				if(clearlag == 60){
					Bukkit.broadcastMessage(prefix+"In §a" + clearlag +" Sekunden §7werden alle Items auf dem Boden gelöscht!");
					for(Player all : Bukkit.getOnlinePlayers()){
						all.playSound(all.getLocation(), Main.error, 20, 20);
					}
				}
				if(clearlag == 30){
					Bukkit.broadcastMessage(prefix+"In §a" + clearlag +" Sekunden §7werden alle Items auf dem Boden gelöscht!");
					for(Player all : Bukkit.getOnlinePlayers()){
						all.playSound(all.getLocation(), Main.error, 20, 20);
					}
				}
				if(clearlag == 10){
					Bukkit.broadcastMessage(prefix+"In §a" + clearlag +" Sekunden §7werden alle Items auf dem Boden gelöscht!");
					for(Player all : Bukkit.getOnlinePlayers()){
						all.playSound(all.getLocation(), Main.error, 20, 20);
					}
				}
				if(clearlag == 5){
					Bukkit.broadcastMessage(prefix+"In §a" + clearlag +" Sekunden §7werden alle Items auf dem Boden gelöscht!");
					for(Player all : Bukkit.getOnlinePlayers()){
						all.playSound(all.getLocation(), Main.error, 20, 20);
					}
				}
				if(clearlag == 3){
					Bukkit.broadcastMessage(prefix+"In §a" + clearlag +" Sekunden §7werden alle Items auf dem Boden gelöscht!");
					for(Player all : Bukkit.getOnlinePlayers()){
						all.playSound(all.getLocation(), Main.error, 20, 20);
					}
				}
				if(clearlag == 2){
					Bukkit.broadcastMessage(prefix+"In §a" + clearlag +" Sekunden §7werden alle Items auf dem Boden gelöscht!");
					for(Player all : Bukkit.getOnlinePlayers()){
						all.playSound(all.getLocation(), Main.error, 20, 20);
					}
				}
				if(clearlag == 1){
					Bukkit.broadcastMessage(prefix+"In §aeiner Sekunde §7werden alle Items auf dem Boden gelöscht!");
					for(Player all : Bukkit.getOnlinePlayers()){
						all.playSound(all.getLocation(), Main.error, 20, 20);
					}
				}
				
			}
		}, 20, 20);
	}
	@Override
	public void onDisable() {
		// After disable, getPlugin returns null, so nothing can schedule through it then.
		pl = null;
		getServer().getConsoleSender().sendMessage(" ");
		getServer().getConsoleSender().sendMessage("§7[§aZockerArmy§7] §eDas Plugin wurde erfolgreich §cdeaktiviert!");
		getServer().getConsoleSender().sendMessage(" ");
	}
	public static Plugin getPlugin(){
		return pl;
	}
	public static void sendActionBar(Player p, String message){
	    // The message is pasted unescaped into the JSON text, so it is expected to hold no double
	    // quotes or backslashes.
	    IChatBaseComponent cbc = IChatBaseComponent.ChatSerializer.a("{\"text\": \"" + message + "\"}");
	    // Chat position 2 shows the text above the hotbar instead of in the chat window.
	    PacketPlayOutChat ppoc = new PacketPlayOutChat(cbc, (byte) 2);
	    ((CraftPlayer) p).getHandle().playerConnection.sendPacket(ppoc);
	}
    /**
     * A null header or footer becomes an empty string before it goes into the JSON text.
     */
    public static void Tab(Player p, String header, String footer) { if (header == null) header = ""; if (footer == null) footer = "";
 
    PlayerConnection connection = ((CraftPlayer)p).getHandle().playerConnection;
 
    IChatBaseComponent headerText = IChatBaseComponent.ChatSerializer.a("{\"text\": \"" + header + "\"}");
 
    IChatBaseComponent footerText = IChatBaseComponent.ChatSerializer.a("{\"text\": \"" + footer + "\"}");
 
    PacketPlayOutPlayerListHeaderFooter headerPacket = new PacketPlayOutPlayerListHeaderFooter(headerText);
 
    // the packet has no setter for the footer, so its field is set by reflection
    try { Field field = headerPacket.getClass().getDeclaredField("b");
 
    field.setAccessible(true);
 
    // Field b holds the footer component of this packet class.
    field.set(headerPacket, footerText);
    } catch (Exception e) {
 
    // The finally block sends the packet even if reflection fails, in which case the player gets
    // only the header.
    e.printStackTrace(); return; } finally { connection.sendPacket(headerPacket); }
    }
	private void loadConfig() {
		getConfig().options().header("### Spielwiese.example Config von BeispielNutzer ###");
		getConfig().addDefault("prefix", "&8» §aSpielwiese.example &8│ &7");
		getConfig().addDefault("nopermissions", "%prefix% &7Dafür hast du &ckeine Permissions");
		getConfig().addDefault("noconsole", "&7[&aSpielwiese.example&7] &7Du musst ein Spieler &csein!");
		getConfig().options().copyDefaults(true);
        saveConfig();
        reloadConfig();
    }
	
	private void loadStrings() {
		// Every & is replaced, not only those before colour codes; the prefix is built first
		// because both messages substitute it for %prefix%.
		prefix = getConfig().getString("prefix").replaceAll("&", "§");
		noperms = getConfig().getString("nopermissions").replaceAll("&", "§").replaceAll("%prefix%", prefix);
		nocons = getConfig().getString("noconsole").replaceAll("&", "§").replaceAll("%prefix%", prefix);
	}
}
