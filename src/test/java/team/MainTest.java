/*
 * Checks that enabling Main hooks chat on a real PluginManager behind a mocked proxy: a "#TC"
 * message from a permitted player is cancelled and relayed only to permitted players.
 */
package team;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import java.util.Arrays;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.event.ChatEvent;
import net.md_5.bungee.api.plugin.PluginManager;
import org.junit.Test;

public class MainTest {
	@Test
	public void teamChatReachesOnlyTheTeam() {
		// RETURNS_MOCKS makes unstubbed proxy calls during onEnable return mocks instead of null.
		ProxyServer proxy = mock(ProxyServer.class, RETURNS_MOCKS);
		PluginManager manager = new PluginManager(proxy);
		when(proxy.getPluginManager()).thenReturn(manager);
		ProxiedPlayer member = mock(ProxiedPlayer.class), other = mock(ProxiedPlayer.class);
		when(member.getName()).thenReturn("Ann");
		when(member.hasPermission("teamchat.allow")).thenReturn(true);
		when(proxy.getPlayers()).thenReturn(Arrays.asList(member, other));
		// Real methods run, so onEnable registers its listener through the stubbed getProxy.
		Main main = mock(Main.class, CALLS_REAL_METHODS);
		doReturn(proxy).when(main).getProxy();
		main.onEnable();
		assertTrue(manager.callEvent(new ChatEvent(member, null, "#TC hi team")).isCancelled());
		// Each word of the message gets its own §7 prefix and a trailing space.
		verify(member).sendMessage(new TextComponent("§b[TeamChat] §aAnn §7: §7hi §7team "));
		// The permission check is unstubbed for this player, so it returns false.
		verify(other, never()).sendMessage(any(TextComponent.class));
	}
}
