/*
 * Dagger factory for BookMarkLocalDataSource: get() takes a WebsiteBookMarkDao from the provider
 * and builds a new data source on each call, while the static newInstance builds one from a DAO
 * already in hand.
 */
package com.vallenix.data.local;

import com.vallenix.data.local.room.dao.WebsiteBookMarkDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookMarkLocalDataSource_Factory implements Factory<BookMarkLocalDataSource> {
  private final Provider<WebsiteBookMarkDao> daoProvider;

  public BookMarkLocalDataSource_Factory(Provider<WebsiteBookMarkDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public BookMarkLocalDataSource get() {
    return newInstance(daoProvider.get());
  }

  public static BookMarkLocalDataSource_Factory create(Provider<WebsiteBookMarkDao> daoProvider) {
    return new BookMarkLocalDataSource_Factory(daoProvider);
  }

  public static BookMarkLocalDataSource newInstance(WebsiteBookMarkDao dao) {
    return new BookMarkLocalDataSource(dao);
  }
}
