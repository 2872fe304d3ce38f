/*
 * Provides the database helper and the repository from an injected Android Context, with neither
 * binding scoped.
 */
package com.seldavik.quotationmaker.di.module;

import android.content.Context;

import com.seldavik.quotationmaker.data.datasource.DatabaseSource;
import com.seldavik.quotationmaker.data.db.DbHelper;
import com.seldavik.quotationmaker.data.repository.DatabaseRepository;

import dagger.Provides;

@dagger.Module
public class DatabaseModule {

    @Provides
    DbHelper provideDatabase(Context context){
        return new DbHelper(context);
    }

    @Provides
    DatabaseRepository provideRepo(Context context){
        // Calls provideDatabase directly rather than taking a DbHelper from the graph, so each
        // repository gets its own new DbHelper.
        return new DatabaseSource(context,provideDatabase(context));
    }

}
