/*
 * Turns document form events into form state updates, repository writes, analytics events and
 * screen effects. onEvent sends each event to one handler. A focus handler acts only when a field
 * gains or loses focus. On gain it tracks analytics, sets the field state through stateProvider,
 * disables the form, clears input and, for a date field, emits a date picker effect. The picked
 * date is then stored according to which date field presenter.state marks as FOCUSED, so a date
 * field must gain focus before OnDateSelected arrives.
 */
package com.welrora.sdk.internal

import com.welrora.core.DocumentType
import com.welrora.core.internal.TimestampProvider

import java.util.Calendar
import java.util.Date
import java.util.NoSuchElementException

internal class DocumentDatePresenterLogic(
    val presenter: UiStateStore<DocumentDetailsState>,
    val effectHandler: EffectHandler<Effect>,
    private val repository: DocumentRepository,
    private val stateProvider: FormStateActions,
    analytics: AnalyticsSink<DocumentAnalytics.Event>,
    private val timestampProvider: TimestampProvider
) : EventHandler<DocumentFormEvent> {

    private val analytics: AnalyticsSink<DocumentAnalytics.Event>

    init {
        this.analytics = analytics
    }

    /**
     * Focus gains pass false here; focus losses and the checkbox pass stateProvider.isValid(), so
     * the form is re-enabled only when its current input is valid.
     */
    private fun presentEnabledState(enabled: Boolean) {
        this.presenter.setState(stateProvider.setEnabled(enabled))
    }

    /**
     * Null whenever repository.documentDetails is null; every analytics call is then skipped while the
     * rest of each handler still runs.
     */
    private val documentType: DocumentType?
        get() {
            repository.documentDetails?.let {
                return it.type
            }
            return null
        }

    private fun presentClearedState() {
        presenter.setState(stateProvider.clearInput())
    }

    /**
     * Reached from CancelEvent; it tracks analytics and emits an effect but leaves form state and
     * the repository untouched.
     */
    private fun onCancel() {
        documentType?.let {
            analytics.track(DocumentAnalytics.Event.Opened(it))
        }
        effectHandler.emit {
            Effect.ScreenEffect.HideCalendarEffect
        }
    }

    /**
     * Reached from ResetEvent; like onCancel it changes neither state nor repository.
     */
    private fun onOpenStartCalendar() {
        documentType?.let {
            analytics.track(DocumentAnalytics.Event.Cancelled(it))
        }
        effectHandler.emit {
            Effect.ScreenEffect.ShowEndEffect
        }
    }

    /**
     * Reached from OpenEvent. Unlike the other handlers, it passes setState a lambda. It resets
     * state to stateProvider's initial state before setting repository.isConfirmed.
     */
    private fun onOpenCalendar() {
        documentType?.let {
            analytics.track(DocumentAnalytics.Event.Confirmed(it))
        }
        presenter.setState {
            stateProvider.getInitialState()
        }
        repository.isConfirmed = true
    }

    private fun presentStartFocus() {
        presenter.setState(stateProvider.showHelp())
    }

    private fun presentEndFocus() {
        presenter.setState(stateProvider.continueFlow())
    }

    private fun presentRangeFocus() {
        presenter.setState(stateProvider.submit())
    }

    private fun presentDurationFocus() {
        presenter.setState(stateProvider.goBack())
    }

    private fun presentToggleFocus() {
        presenter.setState(stateProvider.reset())
    }

    private fun presentDateFocus() {
        presenter.setState(stateProvider.clearError())
    }

    /**
     * The BackClicked branch emits IdleEffect directly, without touching state or analytics.
     */
    override fun onEvent(event: DocumentFormEvent) {
        when (event) {
            is DocumentFormEvent.ResetEvent -> onOpenStartCalendar()
            is DocumentFormEvent.CancelEvent -> onCancel()
            is DocumentFormEvent.OnDocumentNumberInputViewFocusChanged -> handleStartDateFocus(
                event
            )
            is DocumentFormEvent.OnExpirationDateInputViewFocusChanged -> handleEndDateFocus(event)
            is DocumentFormEvent.OnBirthDateInputViewFocusChanged -> handleRangeFocus(
                event
            )
            is DocumentFormEvent.OnDocumentNumberInputViewValueChanged -> handleToggle(event)
            is DocumentFormEvent.OnDateSelected -> handleDatePicked(event)
            is DocumentFormEvent.BackClicked -> effectHandler.emit {
                Effect.IdleEffect
            }
            is DocumentFormEvent.OnCheckBoxClicked -> setDateSelectionActive(event.newState)
            is DocumentFormEvent.OpenEvent -> onOpenCalendar()
        }
    }

    /**
     * Called only when the expiry field is FOCUSED. It writes the repository before the UI state,
     * so both hold the same picked date.
     */
    private fun applyFocusedDate(date: Date) {
        repository.expirationDate = date
        presenter.setState(
            stateProvider.setExpiryDate(
                date
            )
        )
    }

    private val state: DocumentDetailsState
        get() = presenter.state

    /**
     * Unchecking clears expirationDate only while it still equals MAX_DATE. Checking sets the
     * sentinel, and unchecking then sets null. If a date was picked after checking, that date
     * replaces the sentinel and survives unchecking. Enabled state is recomputed after setSelected
     * so isValid sees the new selection.
     */
    private fun setDateSelectionActive(newState: Boolean) {
        if (newState) {
            // Checking the box stores the MAX_DATE sentinel as the expiration date instead of a real date.
            repository.expirationDate = DocumentDatePresenterLogic.Companion.MAX_DATE
        } else if (repository.expirationDate == DocumentDatePresenterLogic.Companion.MAX_DATE) {
            repository.expirationDate = null
        }
        presenter.setState(stateProvider.setSelected(newState))
        presentEnabledState(stateProvider.isValid())
    }

    /**
     * An event matching the current focus state does nothing, so repeated focus events are
     * ignored. This field opens no date picker.
     */
    private fun handleStartDateFocus(event: DocumentFormEvent.OnDocumentNumberInputViewFocusChanged) {
        if (event.isFocused && state.documentNumberInputViewState.state !== FocusState2.FOCUSED) {
            documentType?.let {
                analytics.track(DocumentAnalytics.Event.Closed(it))
            }
            presentRangeFocus()
            presentEnabledState(false)
            presentClearedState()
        } else if (!event.isFocused && state.documentNumberInputViewState.state === FocusState2.FOCUSED) {
            // The focus state is restored first, then isValid decides whether the form is enabled
            // again.
            presentDurationFocus()
            presentEnabledState(stateProvider.isValid())
        }
    }

    /**
     * Same transition rule as the document number field. The current time from timestampProvider
     * becomes the picker's lower bound, so past expiry dates cannot be chosen in the picker.
     */
    private fun handleEndDateFocus(event: DocumentFormEvent.OnExpirationDateInputViewFocusChanged) {
        if (event.isFocused && state.expiryDateInputViewState.state !== FocusState2.FOCUSED) {
            documentType?.let {
                analytics.track(DocumentAnalytics.Event.EndOpened(it))
            }
            presentToggleFocus()
            presentEnabledState(false)
            presentClearedState()
            // Opens on the stored expiration date with the current time as minimum and no maximum.
            showDatePicker(
                repository.expirationDate,
                calendar.timeInMillis,
                null
            )
        } else if (!event.isFocused && state.expiryDateInputViewState.state === FocusState2.FOCUSED) {
            presentDateFocus()
            presentEnabledState(stateProvider.isValid())
        }
    }

    /**
     * The current time becomes the picker's upper bound, so future birth dates cannot be chosen in
     * the picker.
     */
    private fun handleRangeFocus(event: DocumentFormEvent.OnBirthDateInputViewFocusChanged) {
        if (event.isFocused && state.birthDateInputViewState.state !== FocusState2.FOCUSED) {
            documentType?.let {
                analytics.track(DocumentAnalytics.Event.StartOpened(it))
            }
            presentStartFocus()
            presentEnabledState(false)
            presentClearedState()
            // Opens on the stored birth date with the current time as maximum and no minimum.
            showDatePicker(
                repository.birthDate,
                null,
                calendar.timeInMillis
            )
        } else if (!event.isFocused && state.birthDateInputViewState.state === FocusState2.FOCUSED) {
            presentEndFocus()
            presentEnabledState(stateProvider.isValid())
        }
    }

    /**
     * The raw value is stored without validation and passed to setCountry; enabled state is not
     * recomputed here.
     */
    private fun handleToggle(event: DocumentFormEvent.OnDocumentNumberInputViewValueChanged) {
        repository.documentNumber = event.value
        presenter.setState(stateProvider.setCountry(event.value))
    }

    private fun handleDatePicked(event: DocumentFormEvent.OnDateSelected) {
        val calendar = calendar
        // Calendar.set(year, month, date) takes a zero-based month (0 is January), matching the
        // month sent in ShowDatePickerEffect. Fields other than year, month and day keep the
        // provider calendar's current values.
        calendar[event.year, event.month] = event.day
        // The expiry field's date goes to repository.expirationDate, the birth date field's to
        // repository.birthDate.
        if (state.expiryDateInputViewState.state === FocusState2.FOCUSED) {
            applyFocusedDate(calendar.time)
        } else {
            if (state.birthDateInputViewState.state !== FocusState2.FOCUSED) {
                throw NoSuchElementException("Cannot find focused CalendarInputView")
            }
            applySelectedDate(calendar.time)
        }
        // IdleEffect is emitted only after the date is stored.
        effectHandler.emit {
            Effect.IdleEffect
        }
    }

    /**
     * Mirrors applyFocusedDate for the birth date field: repository first, then UI state.
     */
    private fun applySelectedDate(date: Date) {
        repository.birthDate = date
        presenter.setState(
            stateProvider.setBirthDate(
                date
            )
        )
    }

    private val calendar: Calendar
        get() = timestampProvider.currentCalendar

    /**
     * A null date falls back to the current time. The calendar sends year, zero-based month and
     * day, plus the optional bounds in epoch milliseconds.
     */
    private fun showDatePicker(
        date: Date?,
        minDate: Long?,
        maxDate: Long?
    ) {
        val calendar = calendar
        calendar.time = date ?: Date()
        effectHandler.emit {
            Effect.ShowDatePickerEffect(
                calendar[Calendar.YEAR],
                calendar[Calendar.MONTH],
                calendar[Calendar.DAY_OF_MONTH],
                minDate,
                maxDate
            )
        }
    }

    companion object {
        /**
         * Sentinel expiration date; setDateSelectionActive recognises it by Date equality, which
         * compares millisecond values.
         */
        private val MAX_DATE = Date(253370815637000L)
    }
}
