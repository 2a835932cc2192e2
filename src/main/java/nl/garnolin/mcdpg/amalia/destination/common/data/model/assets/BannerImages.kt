package nl.garnolin.mcdpg.amalia.destination.common.data.model.assets
