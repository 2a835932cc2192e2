package nl.garnolin.mcdpg.amalia.player.legacy.engine.di

import G2.o_2
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds o_2 from the Android context and a fresh value from G2.a_2.b_2(). Koin must be started
 * with an Android context.
 */
internal object LegacyContractTypeDefinition :
    Function2<Scope, ParametersHolder, o_2> by { scope, _ ->
        o_2(
            scope.androidContext(),
            G2.a_2.b_2(),
        )
    }
