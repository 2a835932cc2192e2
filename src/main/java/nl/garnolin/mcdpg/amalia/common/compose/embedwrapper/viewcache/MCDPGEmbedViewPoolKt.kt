package nl.garnolin.mcdpg.amalia.common.compose.embedwrapper.viewcache
