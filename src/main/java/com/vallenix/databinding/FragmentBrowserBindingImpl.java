/*
 * Binds a BrowserViewModel's observable state to the browser layout by turning each change into a
 * bit of a shared dirtyFlags mask and then applying only the affected views on the next pass. Each
 * observable the model exposes is registered in a numbered slot, and its change callback sets that
 * slot's bit. setBrowserViewModel and invalidateAll set bits that force every block to run.
 * executeBindings takes and clears the mask under the lock, re-reads the affected observables, and
 * derives visibilities from browsing, historyVisible, loading and list sizes. It then writes each
 * view under the same masks. Every read and write of the shared dirtyFlags field is synchronized
 * on this instance.
 */
package com.vallenix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import com.vallenix.data.local.model.ExtractStatus;
import com.vallenix.data.local.model.Suggestion;
import com.vallenix.data.local.room.entity.PageInfo;
import com.vallenix.data.local.room.entity.WebsiteHistory;
import com.vallenix.ui.component.binding.AutoCompleteTextViewBinding;
import com.vallenix.ui.component.binding.RecyclerViewBinding;
import com.vallenix.ui.main.home.BrowserViewModel;
import com.vallenix.ui.main.home.DatabindingAdapterKt;
import com.vallenix.ui.main.home.MainViewModel;
import com.vallenix.video.downloader.R;

public class FragmentBrowserBindingImpl extends FragmentBrowserBinding {

  /**
   * No included sub-layouts, so mapBindings has nothing to merge in from other layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps the layout ids of views that have no binding expressions to their slots in the bindings
    // array, filling indices 17 to 21 after the tagged views at 0 to 16.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 17);
    sViewsWithIds.put(R.id.drawer_navigator, 18);
    sViewsWithIds.put(R.id.iv_close_refresh, 19);
    sViewsWithIds.put(R.id.iv_close_delete, 20);
    sViewsWithIds.put(R.id.iv_search_enter, 21);
  }

  /**
   * Root view at bindings[0]. Its alpha is lowered to dim the whole layout while loading.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Container at bindings[12] that executeBindings shows when not browsing, or when browsing with
   * history visible.
   */
  @NonNull
  private final ConstraintLayout drawerLayout;

  /**
   * Bar at bindings[9], shown only while loading and separate from the inherited progressBar.
   */
  @NonNull
  private final ProgressBar loadingBar;

  // Bits 0-11 mark changed observable fields, bit 13 a new view model, bit 14 a full rebind.
  private long dirtyFlags = -1;

  /**
   * mapBindings walks root and fills a 22-slot array with the views it finds by their layout tags
   * or by the ids in sViewsWithIds. The private constructor then picks them out by index.
   */
  public FragmentBrowserBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }

  private FragmentBrowserBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The index chosen for each argument decides which view each base field holds. The count 12
    // reserves observable slots 0 to 11, which matches the cases handled in onFieldChange.
    super(bindingComponent, root, 12, (android.widget.ImageButton) bindings[1],
        (android.widget.ImageView) bindings[14], (android.widget.TextView) bindings[15],
        (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[5],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[4],
        (android.widget.TextView) bindings[18],
        (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[3],
        (android.widget.ImageView) bindings[16], (android.widget.FrameLayout) bindings[6],
        (androidx.appcompat.widget.AppCompatImageView) bindings[20],
        (androidx.appcompat.widget.AppCompatImageView) bindings[19],
        (android.widget.ImageView) bindings[11],
        (androidx.appcompat.widget.AppCompatImageView) bindings[21],
        (android.widget.ProgressBar) bindings[7], (androidx.recyclerview.widget.RecyclerView) bindings[8],
        (androidx.recyclerview.widget.RecyclerView) bindings[13],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[2],
        (androidx.appcompat.widget.Toolbar) bindings[17], (android.widget.TextView) bindings[10]);
    // Clears the tag each bound view carried in the layout for mapBindings. Views found by id at
    // indices 17 to 21 are not touched.
    this.closeButton.setTag(null);
    this.emptyIcon.setTag(null);
    this.emptyText.setTag(null);
    this.searchInput.setTag(null);
    this.panelLayout.setTag(null);
    this.urlInput.setTag(null);
    this.navIcon.setTag(null);
    this.frameContainer.setTag(null);
    this.deleteIcon.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.drawerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[12];
    this.drawerLayout.setTag(null);
    this.loadingBar = (android.widget.ProgressBar) bindings[9];
    this.loadingBar.setTag(null);
    this.progressBar.setTag(null);
    this.pageList.setTag(null);
    this.historyList.setTag(null);
    this.navContainer.setTag(null);
    this.emptyHint.setTag(null);
    // setRootTag links root back to this binding, and invalidateAll schedules the first full bind.
    // dirtyFlags starts at -1, so hasPendingBindings already reports true before that call.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // True while any bit, whether from a field change, a new model or a full rebind, is still
    // waiting for executeBindings to clear it.
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs because 0x4000 alone is part of every block's mask, which makes
      // any individual field bits redundant.
      dirtyFlags = 0x4000L;
    }
    requestRebind();
  }

  /**
   * localFieldId is the slot used in updateRegistration. Ids 1 and 2 are both registered to
   * getHistoryVisible, 6 to getNavIconEnabled, 7 to getBrowsing, 8 to getNavIconRes, 9 to getLoading
   * and 10 to getProgressVisible.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each case's handler sets bit 1 << localFieldId, so slot 5 sets 0x20. Ids outside 0 to 11
    // return false and cause no rebind.
    switch (localFieldId) {
      case 0:
        return onChangeProgress((androidx.databinding.ObservableInt) object, fieldId);
      case 1:
        return onChangeModelFlag((androidx.databinding.ObservableBoolean) object, fieldId);
      case 2:
        return onChangeModelState((androidx.databinding.ObservableBoolean) object, fieldId);
      case 3:
        return onChangeModelStatus((androidx.databinding.ObservableField<com.vallenix.data.local.model.ExtractStatus>) object, fieldId);
      case 4:
        return onChangeSuggestionList((androidx.databinding.ObservableList<com.vallenix.data.local.model.Suggestion>) object, fieldId);
      case 5:
        return onChangeHistoryList((androidx.databinding.ObservableList<com.vallenix.data.local.room.entity.WebsiteHistory>) object, fieldId);
      case 6:
        return onChangeModelEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
      case 7:
        return onChangeModelToggle((androidx.databinding.ObservableBoolean) object, fieldId);
      case 8:
        return onChangeModelImageRes((androidx.databinding.ObservableInt) object, fieldId);
      case 9:
        return onChangeModelAlpha((androidx.databinding.ObservableBoolean) object, fieldId);
      case 10:
        return onChangeModelSearching((androidx.databinding.ObservableBoolean) object, fieldId);
      case 11:
        return onChangePageList((androidx.databinding.ObservableList<com.vallenix.data.local.room.entity.PageInfo>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeProgress(androidx.databinding.ObservableInt Progress, int fieldId) {
    // Only field id 0, which observable values use for a whole-value change, marks the bit.
    // Returning true tells the base class a rebind is needed, and false ignores the event.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeModelFlag(androidx.databinding.ObservableBoolean modelFlag, int fieldId) {
    // Bit 0x2 is part of masks 0x60a6, 0x60a2 and 0x6082, so it drives notBrowsing, the page list,
    // the page container and the delete icon.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeModelState(androidx.databinding.ObservableBoolean modelState,
      int fieldId) {
    // Bit 0x4 is part of masks 0x60a6 and 0x6084, so it drives the frame and panel visibilities.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeModelStatus(
      androidx.databinding.ObservableField<com.vallenix.data.local.model.ExtractStatus> modelStatus,
      int fieldId) {
    // Bit 0x8 only re-applies the extract status on navIcon.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeSuggestionList(
      androidx.databinding.ObservableList<com.vallenix.data.local.model.Suggestion> SuggestionList,
      int fieldId) {
    // Bit 0x10 re-sends the suggestion list to both auto-complete inputs.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeHistoryList(
      androidx.databinding.ObservableList<com.vallenix.data.local.room.entity.WebsiteHistory> HistoryList,
      int fieldId) {
    // Bit 0x20 updates the history list and its empty state. It is also part of 0x60a2, so it
    // re-evaluates the delete icon.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeModelEnabled(androidx.databinding.ObservableBoolean modelEnabled,
      int fieldId) {
    // Bit 0x40 only toggles whether navIcon is enabled.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeModelToggle(androidx.databinding.ObservableBoolean modelToggle,
      int fieldId) {
    // Bit 0x80 feeds every browsing-dependent visibility, because it is part of masks 0x6080,
    // 0x6084, 0x6082 and 0x60a2.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeModelImageRes(androidx.databinding.ObservableInt modelImageRes,
      int fieldId) {
    // Bit 0x100 only changes navIcon's image resource.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeModelAlpha(androidx.databinding.ObservableBoolean modelAlpha,
      int fieldId) {
    // Bit 0x200 drives both the root alpha and loadingBar's visibility.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeModelSearching(androidx.databinding.ObservableBoolean modelSearching,
      int fieldId) {
    // Bit 0x400 drives progressBar's visibility but not its value.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangePageList(
      androidx.databinding.ObservableList<com.vallenix.data.local.room.entity.PageInfo> PageList,
      int fieldId) {
    // Bit 0x800 re-sends the page list to pageList.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x800L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setMainViewModel(@Nullable MainViewModel MainViewModel) {
    // Only stores the reference. No dirty bit, notification or rebind follows, and executeBindings
    // does not read mainViewModel.
    this.mainViewModel = MainViewModel;
  }

  @Override
  public void setBrowserViewModel(@Nullable BrowserViewModel BrowserViewModel) {
    // Sets 0x2000, which is part of every block's mask, so the next pass re-reads and re-registers
    // all observables of the new model. A null model unregisters them, and every value falls back
    // to its default.
    this.browserViewModel = BrowserViewModel;
    synchronized (this) {
      dirtyFlags |= 0x2000L;
    }
    // Uses the same id 12 that setVariable maps to this setter.
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Copying and then zeroing under the lock means a field change that arrives during the pass
    // sets a new bit for a later pass instead of being lost. Bits above 0x4000 are set only in
    // this local copy, as markers that later branches test.
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    BrowserViewModel browserViewModel = this.browserViewModel;
    int historySize;
    boolean notBrowsing;
    ObservableList<Suggestion> suggestions;
    ExtractStatus extractStatus;
    int browsingVisibility;
    float loadingAlpha;
    ObservableList<PageInfo> pages;
    boolean browsing;
    boolean navIconEnabled;
    int navIconRes;
    int historyListVisibility;
    int emptyHistoryVisibility;
    int progress;
    int progressVisibility;
    int loadingVisibility;
    ObservableList<WebsiteHistory> histories;

    // 0x6fff covers slot bits 0 to 11 plus 0x2000 and 0x4000.
    if ((dirtyFlags & 0x6fffL) != 0) {

      // Each block pairs its slot bit with 0x6000, so a new model or a full rebind re-reads
      // everything. updateRegistration swaps the listener held in the slot, and a null observable
      // clears it, so no listener remains on a model that has been replaced.
      if ((dirtyFlags & 0x6001L) != 0) {
        ObservableInt progressField;
        if (browserViewModel != null) {
          progressField = browserViewModel.getProgress();
        } else {
          progressField = null;
        }
        updateRegistration(0, progressField);
        if (progressField != null) {
          progress = progressField.get();
        } else {
          progress = 0;
        }
      } else {
        progress = 0;
      }

      if ((dirtyFlags & 0x6008L) != 0) {
        ObservableField<ExtractStatus> extractStatusField;
        if (browserViewModel != null) {
          extractStatusField = browserViewModel.getExtractStatus();
        } else {
          extractStatusField = null;
        }
        updateRegistration(3, extractStatusField);
        if (extractStatusField != null) {
          extractStatus = extractStatusField.get();
        } else {
          extractStatus = null;
        }
      } else {
        extractStatus = null;
      }

      if ((dirtyFlags & 0x6010L) != 0) {
        if (browserViewModel != null) {
          suggestions = browserViewModel.getSuggestions();
        } else {
          suggestions = null;
        }
        updateRegistration(4, suggestions);
      } else {
        suggestions = null;
      }

      // Example: an empty history list gives size 0, which hides historyList (8, GONE) and shows
      // emptyIcon and emptyText (0, VISIBLE). With three entries the two values swap.
      long historyFlags = dirtyFlags & 0x6020L;
      if (historyFlags != 0) {
        if (browserViewModel != null) {
          histories = browserViewModel.getHistories();
        } else {
          histories = null;
        }
        updateRegistration(5, histories);
        if (histories != null) {
          historySize = histories.size();
        } else {
          historySize = 0;
        }
        boolean historyEmpty = historySize == 0;
        if (historyFlags != 0) {
          if (historyEmpty) {
            dirtyFlags |= 0x10000L | 0x40000000L;
          } else {
            dirtyFlags |= 0x8000L | 0x20000000L;
          }
        }
        historyListVisibility = historyEmpty ? 8 : 0;
        emptyHistoryVisibility = historyEmpty ? 0 : 8;
      } else {
        histories = null;
        historyListVisibility = 0;
        historySize = 0;
        emptyHistoryVisibility = 0;
      }

      if ((dirtyFlags & 0x6040L) != 0) {
        ObservableBoolean navIconEnabledField;
        if (browserViewModel != null) {
          navIconEnabledField = browserViewModel.getNavIconEnabled();
        } else {
          navIconEnabledField = null;
        }
        updateRegistration(6, navIconEnabledField);
        if (navIconEnabledField != null) {
          navIconEnabled = navIconEnabledField.get();
        } else {
          navIconEnabled = false;
        }
      } else {
        navIconEnabled = false;
      }

      // 0x60a6 gathers every consumer of browsing: bit 0x80 itself, plus the historyVisible bits
      // 0x2 and 0x4, whose derived visibilities also depend on browsing.
      if ((dirtyFlags & 0x60a6L) != 0) {
        ObservableBoolean browsingField;
        if (browserViewModel != null) {
          browsingField = browserViewModel.getBrowsing();
        } else {
          browsingField = null;
        }
        updateRegistration(7, browsingField);
        if (browsingField != null) {
          browsing = browsingField.get();
        } else {
          browsing = false;
        }
        // The browsing-true marker (0x100000000) gates the later history-visible read at slot 2.
        // historyVisible matters for the frame only while browsing.
        if ((dirtyFlags & 0x6080L) != 0) {
          dirtyFlags |= browsing ? 0x100000L : 0x80000L;
        }
        if ((dirtyFlags & 0x6084L) != 0) {
          if (browsing) {
            dirtyFlags |= 0x100000000L | 0x1000000000L;
          } else {
            dirtyFlags |= 0x80000000L | 0x800000000L;
          }
        }
        // The not-browsing markers decide later whether historyVisible is read again through slot
        // 1, and whether history size is checked.
        long notBrowsingFlags = dirtyFlags & 0x60a2L;
        if (notBrowsingFlags != 0) {
          notBrowsing = !browsing;
          if (notBrowsingFlags != 0) {
            if (notBrowsing) {
              dirtyFlags |= 0x1000000L;
            } else {
              dirtyFlags |= 0x800000L;
            }
          }
          if ((dirtyFlags & 0x6082L) != 0) {
            dirtyFlags |= notBrowsing ? 0x400000000000L : 0x200000000000L;
          }
        } else {
          notBrowsing = false;
        }
        // browsingVisibility is 8 only when browsing is false and bit 0x80 or a full-rebind bit is
        // set. The same 0x6080 mask later guards the writes to closeButton, navIcon and
        // navContainer.
        if ((dirtyFlags & 0x6080L) != 0 && !browsing) {
          browsingVisibility = 8;
        } else {
          browsingVisibility = 0;
        }
      } else {
        browsing = false;
        browsingVisibility = 0;
        notBrowsing = false;
      }

      if ((dirtyFlags & 0x6100L) != 0) {
        ObservableInt navIconResField;
        if (browserViewModel != null) {
          navIconResField = browserViewModel.getNavIconRes();
        } else {
          navIconResField = null;
        }
        updateRegistration(8, navIconResField);
        if (navIconResField != null) {
          navIconRes = navIconResField.get();
        } else {
          navIconRes = 0;
        }
      } else {
        navIconRes = 0;
      }

      // Example: loading true gives loadingVisibility 0 and alpha 0.6, which dims the root behind
      // a visible loadingBar. Loading false gives 8 and full opacity 1.0.
      long loadingFlags = dirtyFlags & 0x6200L;
      if (loadingFlags != 0) {
        ObservableBoolean loadingField;
        if (browserViewModel != null) {
          loadingField = browserViewModel.getLoading();
        } else {
          loadingField = null;
        }
        updateRegistration(9, loadingField);
        boolean loading;
        if (loadingField != null) {
          loading = loadingField.get();
        } else {
          loading = false;
        }
        if (loadingFlags != 0) {
          if (loading) {
            dirtyFlags |= 0x400000000L | 0x40000000000L;
          } else {
            dirtyFlags |= 0x200000000L | 0x20000000000L;
          }
        }
        loadingVisibility = loading ? 0 : 8;
        loadingAlpha = loading ? 0.6f : 1.0f;
      } else {
        loadingAlpha = 0f;
        loadingVisibility = 0;
      }

      // progressVisible maps to 0 (VISIBLE) or 8 (GONE). The bar's value is read in the first
      // block, so value and visibility update independently.
      long progressVisibleFlags = dirtyFlags & 0x6400L;
      if (progressVisibleFlags != 0) {
        ObservableBoolean progressVisibleField;
        if (browserViewModel != null) {
          progressVisibleField = browserViewModel.getProgressVisible();
        } else {
          progressVisibleField = null;
        }
        updateRegistration(10, progressVisibleField);
        boolean progressVisible;
        if (progressVisibleField != null) {
          progressVisible = progressVisibleField.get();
        } else {
          progressVisible = false;
        }
        if (progressVisibleFlags != 0) {
          dirtyFlags |= progressVisible ? 0x4000000000L : 0x2000000000L;
        }
        progressVisibility = progressVisible ? 0 : 8;
      } else {
        progressVisibility = 0;
      }

      // The page list is only registered and passed on; its size is not read here.
      if ((dirtyFlags & 0x6800L) != 0) {
        if (browserViewModel != null) {
          pages = browserViewModel.getPages();
        } else {
          pages = null;
        }
        updateRegistration(11, pages);
      } else {
        pages = null;
      }
    } else {
      // Reached only when no slot bit or model bit is set. In that case no marker bits get set and
      // none of the view writes below run, so these defaults never reach a view.
      extractStatus = null;
      suggestions = null;
      histories = null;
      pages = null;
      browsingVisibility = 0;
      loadingAlpha = 0f;
      progressVisibility = 0;
      emptyHistoryVisibility = 0;
      loadingVisibility = 0;
      progress = 0;
      historyListVisibility = 0;
      navIconRes = 0;
      navIconEnabled = false;
      browsing = false;
      historySize = 0;
      notBrowsing = false;
    }

    boolean historyVisible;
    boolean showFrame;
    // historyVisible is read only after browsing was evaluated, with bits 0x100000000 or
    // 0x1000000000 set.
    if ((dirtyFlags & 0x1100000000L) != 0) {
      ObservableBoolean historyVisibleField;
      if (browserViewModel != null) {
        historyVisibleField = browserViewModel.getHistoryVisible();
      } else {
        historyVisibleField = null;
      }
      updateRegistration(2, historyVisibleField);
      if (historyVisibleField != null) {
        historyVisible = historyVisibleField.get();
      } else {
        historyVisible = false;
      }
      // showFrame is computed here only when browsing is true. Otherwise the frame block below
      // forces it to false.
      if ((dirtyFlags & 0x100000000L) != 0) {
        showFrame = !historyVisible;
      } else {
        showFrame = false;
      }
    } else {
      historyVisible = false;
      showFrame = false;
    }

    // Frame shown = browsing and not historyVisible. Forcing historyVisible false when not browsing
    // lets the panel fall back to notBrowsing alone.
    long frameFlags = dirtyFlags & 0x6084L;
    int frameVisibility;
    if (frameFlags != 0) {
      // Example: browsing true with historyVisible false gives showFrame true and frameVisibility
      // 0. Browsing false hides the frame whatever historyVisible holds.
      if (!browsing) {
        showFrame = false;
      }
      if (!browsing) {
        historyVisible = false;
      }
      if (frameFlags != 0) {
        dirtyFlags |= showFrame ? 0x400000L : 0x200000L;
      }
      if ((dirtyFlags & 0x6084L) != 0) {
        if (historyVisible) {
          dirtyFlags |= 0x1000000000000L;
        } else {
          dirtyFlags |= 0x800000000000L;
        }
      }
      frameVisibility = showFrame ? 0 : 8;
    } else {
      historyVisible = false;
      frameVisibility = 0;
    }

    // Recomputes notBrowsing whenever historyVisible ended false. A change that set only bit 0x4
    // skipped the notBrowsing branch above, because mask 0x60a2 lacks 0x4, and left notBrowsing
    // false. Without this step the panel would hide while not browsing.
    if ((dirtyFlags & 0x800000000000L) != 0) {
      notBrowsing = !browsing;
      if ((dirtyFlags & 0x60a2L) != 0) {
        if (notBrowsing) {
          dirtyFlags |= 0x1000000L;
        } else {
          dirtyFlags |= 0x800000L;
        }
      }
      if ((dirtyFlags & 0x6082L) != 0) {
        dirtyFlags |= notBrowsing ? 0x400000000000L : 0x200000000000L;
      }
    }

    // Panel shown = historyVisible or notBrowsing. For example, browsing with historyVisible off
    // hides the panel.
    long panelFlags = dirtyFlags & 0x6084L;
    int panelVisibility;
    if (panelFlags != 0) {
      boolean showPanel;
      // Example: not browsing gives historyVisible forced false, so showPanel equals notBrowsing,
      // which is true, and panelVisibility is 0.
      if (historyVisible) {
        showPanel = true;
      } else {
        showPanel = notBrowsing;
      }
      if (panelFlags != 0) {
        dirtyFlags |= showPanel ? 0x10000000L : 0x8000000L;
      }
      panelVisibility = showPanel ? 0 : 8;
    } else {
      panelVisibility = 0;
    }

    boolean pageHistoryVisible;
    boolean showPages;
    // historyVisible is read again through slot 1 whenever notBrowsing was evaluated, either for
    // the page list or for the page container.
    if ((dirtyFlags & 0x200001000000L) != 0) {
      // Reads the same getHistoryVisible observable as slot 2 but registers it in slot 1, so both
      // slots hold a listener on it when both branches run.
      ObservableBoolean pageHistoryVisibleField = browserViewModel != null
          ? browserViewModel.getHistoryVisible() : null;
      updateRegistration(1, pageHistoryVisibleField);
      if (pageHistoryVisibleField != null) {
        pageHistoryVisible = pageHistoryVisibleField.get();
      } else {
        pageHistoryVisible = false;
      }
      // Marker 0x1000000 is set only when notBrowsing is true, so showPages starts as
      // !historyVisible only in that case.
      if ((dirtyFlags & 0x1000000L) != 0) {
        showPages = !pageHistoryVisible;
      } else {
        showPages = false;
      }
    } else {
      pageHistoryVisible = false;
      showPages = false;
    }

    int pagesVisibility;
    // Pages shown = notBrowsing and not historyVisible. The page list and the empty hint share this
    // visibility.
    if ((dirtyFlags & 0x60a2L) != 0) {
      if (!notBrowsing) {
        showPages = false;
      }
      // pagesVisibility is assigned only under 0x6082. A change to histories alone (bit 0x20)
      // re-evaluates the delete icon but leaves pageList and emptyHint alone, because their write
      // uses that narrower mask.
      if ((dirtyFlags & 0x6082L) != 0) {
        dirtyFlags |= showPages ? 0x4000000L : 0x2000000L;
      }
      if ((dirtyFlags & 0x60a2L) != 0) {
        if (showPages) {
          dirtyFlags |= 0x100000000000L;
        } else {
          dirtyFlags |= 0x80000000000L;
        }
      }
      if ((dirtyFlags & 0x6082L) != 0) {
        pagesVisibility = showPages ? 0 : 8;
      } else {
        pagesVisibility = 0;
      }
    } else {
      pagesVisibility = 0;
      showPages = false;
    }

    // The page container is visible when not browsing, or when browsing with historyVisible on.
    long pageContainerFlags = dirtyFlags & 0x6082L;
    int pageContainerVisibility;
    if (pageContainerFlags != 0) {
      // Example: browsing with historyVisible true keeps pageHistoryVisible true and shows
      // drawerLayout. Browsing with it false gives 8 and hides drawerLayout.
      if (notBrowsing) {
        pageHistoryVisible = true;
      }
      if (pageContainerFlags != 0) {
        dirtyFlags |= pageHistoryVisible ? 0x10000000000L : 0x8000000000L;
      }
      pageContainerVisibility = pageHistoryVisible ? 0 : 8;
    } else {
      pageContainerVisibility = 0;
    }

    boolean hasHistory;
    // Reached only when showPages was true (marker 0x100000000000). With a null model, histories
    // keeps the list from the first history block. A null list falls back to historySize, which is
    // also 0 in that case, so it counts as empty.
    if ((dirtyFlags & 0x100000000000L) != 0) {
      if (browserViewModel != null) {
        histories = browserViewModel.getHistories();
      }
      updateRegistration(5, histories);
      hasHistory = (histories != null ? histories.size() : historySize) != 0;
    } else {
      hasHistory = false;
    }

    long deleteFlags = dirtyFlags & 0x60a2L;
    int deleteVisibility;
    if (deleteFlags != 0) {
      // The delete icon shows only when the page list is showing and history is not empty.
      // Example: not browsing, historyVisible false and three history entries give
      // deleteVisibility 0.
      if (!showPages) {
        hasHistory = false;
      }
      if (deleteFlags != 0) {
        dirtyFlags |= hasHistory ? 0x40000L : 0x20000L;
      }
      deleteVisibility = hasHistory ? 0 : 8;
    } else {
      deleteVisibility = 0;
    }

    // View writes reuse the change masks, so a view is touched only when one of its inputs changed
    // or a full rebind is pending.
    if ((dirtyFlags & 0x6080L) != 0) {
      this.closeButton.setVisibility(browsingVisibility);
      this.navIcon.setVisibility(browsingVisibility);
      this.navContainer.setVisibility(browsingVisibility);
    }
    if ((dirtyFlags & 0x6020L) != 0) {
      this.emptyIcon.setVisibility(emptyHistoryVisibility);
      this.emptyText.setVisibility(emptyHistoryVisibility);
      this.historyList.setVisibility(historyListVisibility);
      RecyclerViewBinding.setHistoryItems(this.historyList, histories);
    }
    if ((dirtyFlags & 0x6010L) != 0) {
      AutoCompleteTextViewBinding.setSuggestions(this.searchInput, suggestions);
      AutoCompleteTextViewBinding.setSuggestions(this.urlInput, suggestions);
    }
    // panelLayout and frameContainer share mask 0x6084, whose inputs are browsing and the slot-2
    // historyVisible.
    if ((dirtyFlags & 0x6084L) != 0) {
      this.panelLayout.setVisibility(panelVisibility);
      this.frameContainer.setVisibility(frameVisibility);
    }
    if ((dirtyFlags & 0x6040L) != 0) {
      // navIcon's enabled state, image and extract status each have their own mask. When all are
      // dirty, setExtractStatus runs after setImageResource.
      this.navIcon.setEnabled(navIconEnabled);
    }
    if ((dirtyFlags & 0x6100L) != 0) {
      this.navIcon.setImageResource(navIconRes);
    }
    if ((dirtyFlags & 0x6008L) != 0) {
      DatabindingAdapterKt.setExtractStatus(this.navIcon, extractStatus);
    }
    if ((dirtyFlags & 0x60a2L) != 0) {
      this.deleteIcon.setVisibility(deleteVisibility);
    }
    if ((dirtyFlags & 0x6200L) != 0) {
      // setAlpha exists from API 11, so older builds skip the dimming but still toggle loadingBar.
      if (ViewDataBinding.getBuildSdkInt() >= 11) {
        this.rootLayout.setAlpha(loadingAlpha);
      }
      this.loadingBar.setVisibility(loadingVisibility);
    }
    if ((dirtyFlags & 0x6082L) != 0) {
      // drawerLayout follows the page-container rule, while pageList and emptyHint share
      // pagesVisibility.
      this.drawerLayout.setVisibility(pageContainerVisibility);
      this.pageList.setVisibility(pagesVisibility);
      this.emptyHint.setVisibility(pagesVisibility);
    }
    if ((dirtyFlags & 0x6001L) != 0) {
      // Progress value and visibility have separate bits, so a value update does not re-apply
      // visibility.
      this.progressBar.setProgress(progress);
    }
    if ((dirtyFlags & 0x6400L) != 0) {
      this.progressBar.setVisibility(progressVisibility);
    }
    if ((dirtyFlags & 0x6800L) != 0) {
      // Receives null when no model is set, because pages falls back to null in that case.
      RecyclerViewBinding.setPageItems(this.pageList, pages);
    }
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable ids 5 and 12 route to the two setters. Any other id returns false so the caller
        // knows the variable is not part of this layout. A value of the wrong type makes the cast
        // throw ClassCastException.
        if (5 == variableId) {
            setMainViewModel((MainViewModel) variable);
        }
        else if (12 == variableId) {
            setBrowserViewModel((BrowserViewModel) variable);
        }
        else {
            return false;
        }
        return true;
    }
}
