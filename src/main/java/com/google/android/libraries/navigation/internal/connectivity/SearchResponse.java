package com.google.android.libraries.navigation.internal.connectivity;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.cards.ParkingSearchRequest;

public final class SearchResponse extends at<SearchResponse, SearchResponse.Builder>
    implements ci {
  public static final SearchResponse DEFAULT_INSTANCE;
  private static volatile cp<SearchResponse> PARSER;
  public int bitField;
  public Object payload;
  public ParkingSearchRequest request;
  public int status;
  
  public static final class Builder extends at.b<SearchResponse, Builder>
      implements ci {
    Builder() {
      super(SearchResponse.DEFAULT_INSTANCE);
    }
  }
  
  private byte memoizedIsInitialized = 2;
  
  private SearchResponse() {}
  
  // Dispatches on the operation number: initialized state, schema, new message, builder, default instance or parser.
  @Override
  protected final Object a(int i, Object object) {
    boolean bl;
    Object[] arrobject;
    switch (i - 1) {
      default: {
        throw new UnsupportedOperationException();
      }
      case 6: {
        cp<SearchResponse> parser = PARSER;
        cp<SearchResponse> parser2 = parser;
        if (parser == null) {
          Class<SearchResponse> class_ = SearchResponse.class;
          synchronized (class_) {
            cp<SearchResponse> parser3 = PARSER;
            parser2 = parser3;
            if (parser3 == null) {
              at.a<SearchResponse> lazyParser;
              PARSER = lazyParser = new at.a<SearchResponse>(DEFAULT_INSTANCE);
              parser2 = lazyParser;
            }
          }
        }
        return parser2;
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 4: {
        return new Builder();
      }
      case 3: {
        return new SearchResponse();
      }
      case 2: {
        arrobject = new Object[]{"", "", "", ""};
        return at.a(DEFAULT_INSTANCE, "", arrobject);
      }
      case 1: {
        bl = object == null;
        this.memoizedIsInitialized = bl ? (byte)'\u0000' : 1;
        return null;
      }
      case 0: 
    }
    return this.memoizedIsInitialized;
  }
  
  static {
    SearchResponse searchResponse = new SearchResponse();
    DEFAULT_INSTANCE = searchResponse;
    at.a(SearchResponse.class, searchResponse);
  }
}
