package nl.garnolin.mcdpg.amalia.player.common
