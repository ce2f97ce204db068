/*
 * Relays team chat on the proxy: a chat line from a player with teamchat.allow that starts with
 * "#tc" is cancelled and rebroadcast with a prefix to every online player holding that permission.
 */
package team;

import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.event.ChatEvent;
import net.md_5.bungee.api.plugin.Listener;
import net.md_5.bungee.api.plugin.Plugin;
import net.md_5.bungee.event.EventHandler;

public class Main extends Plugin implements Listener{
	@Override
	public void onEnable() {
	// Registering itself makes onTeamChat receive chat events.
	getProxy().getPluginManager().registerListener(this, this);
		
	}

	@Override
	public void onDisable() {
		
	}
	
	@EventHandler
	public void onTeamChat(ChatEvent e) {
		ProxiedPlayer p = (ProxiedPlayer)e.getSender();
		if(p.hasPermission("teamchat.allow")) {
				
		
		
		String[] words = e.getMessage().split(" ");
        if (words[0].equalsIgnoreCase("#tc")) {
            // Cancelling keeps the original line from reaching its normal destination.
            e.setCancelled(true);
		String msg = "§b"+ "[TeamChat] "+ "§a"+ p.getName() +" §7: ";
        // Starting at 1 drops the "#tc" token, so "#tc hi all" appends "§7hi §7all ".
        for (int i = 1; i < words.length; i++) {
                msg += "§7"+ words[i] + " ";
        }
               for(ProxiedPlayer player: getProxy().getPlayers()) {
            	   if(player.hasPermission("teamchat.allow")) {
            		   player.sendMessage(new TextComponent(msg));
            	   }
               }
        
		}
	}
	}
}
