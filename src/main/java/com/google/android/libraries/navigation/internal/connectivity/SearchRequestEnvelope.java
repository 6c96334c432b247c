package com.google.android.libraries.navigation.internal.connectivity;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.cards.ParkingSearchRequest;

public final class SearchRequestEnvelope extends at<SearchRequestEnvelope, SearchRequestEnvelope.Builder>
    implements ci {
  public static final SearchRequestEnvelope DEFAULT_INSTANCE;
  private static volatile cp<SearchRequestEnvelope> PARSER;
  public int bitField;
  public ParkingSearchRequest request;
  
  public static final class Builder extends at.b<SearchRequestEnvelope, Builder>
      implements ci {
    Builder() {
      super(SearchRequestEnvelope.DEFAULT_INSTANCE);
    }
  }
  
  private byte memoizedIsInitialized = 2;
  
  private SearchRequestEnvelope() {}
  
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
        cp<SearchRequestEnvelope> parser = PARSER;
        cp<SearchRequestEnvelope> parser2 = parser;
        if (parser == null) {
          Class<SearchRequestEnvelope> class_ = SearchRequestEnvelope.class;
          synchronized (class_) {
            cp<SearchRequestEnvelope> parser3 = PARSER;
            parser2 = parser3;
            if (parser3 == null) {
              at.a<SearchRequestEnvelope> lazyParser;
              PARSER = lazyParser = new at.a<SearchRequestEnvelope>(DEFAULT_INSTANCE);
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
        return new SearchRequestEnvelope();
      }
      case 2: {
        arrobject = new Object[]{"", ""};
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
    SearchRequestEnvelope searchRequestEnvelope = new SearchRequestEnvelope();
    DEFAULT_INSTANCE = searchRequestEnvelope;
    at.a(SearchRequestEnvelope.class, searchRequestEnvelope);
  }
}
