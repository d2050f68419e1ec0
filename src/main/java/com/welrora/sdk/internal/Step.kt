/*
 * Defines the set of navigation steps a flow can be in, grouped as nested family interfaces such
 * as NfcStep, PolicyStep and DocStep under one Step root. Every concrete step answers describe()
 * with StepNames.nameOf, either directly or through its family's names object, so describe() names
 * the exact JVM class. Steps that carry a NavigationConfig are data classes implementing
 * ConfigProvider, whose config defaults either to null or to the one shared instance from the
 * Defaults companion. Steps with no data are singleton objects, so equality for them is identity.
 */
package com.welrora.sdk.internal

internal interface Step {
    /**
     * describe() tells apart classes whose toString() texts coincide: NfcDetailsStep and
     * SpecDetailsStep both print "Details(config=...)", and six classes print
     * "Scanner(config=...)".
     */
    fun describe(): String

    /**
     * Every family's names object delegates here, so the naming rule lives in one place and
     * changing nameOf changes describe() for all steps.
     */
    object StepNames {
        /**
         * Returns the runtime class's binary name, so nested types come out as
         * "com.welrora.sdk.internal.Step$NfcStep$NfcScannerStep", with '$' between levels.
         * Renaming or moving any step class changes its describe() text.
         */
        fun nameOf(step: Step) = step.javaClass.name
    }

    /**
     * Because the companion is named, nested classes reach it as Defaults.describe(); it returns a
     * NavigationConfig, unrelated to the String that an instance's describe() returns.
     */
    companion object Defaults {
        // Configuration used by scanner steps when none is given.
        private val DEFAULT_CONFIG = NavigationConfig(
            fullScreen = true,
            singleTop = true
        )

        /**
         * Returns the same DEFAULT_CONFIG instance on every call, so all steps built with this
         * default share one NavigationConfig object.
         */
        fun describe() = DEFAULT_CONFIG
    }

    /**
     * NoneStep, BackStep and FinishFlowStep share one shape: a nullable config defaulting to null.
     * Data class equality compares the class and then config, so NoneStep() == NoneStep() but
     * NoneStep() != BackStep().
     */
    data class NoneStep(
        override val config: NavigationConfig? = null,
    ) : Step, ConfigProvider {
        /**
         * Example: NoneStep().describe() gives "com.welrora.sdk.internal.Step$NoneStep".
         */
        override fun describe() = StepNames.nameOf(this)

        /**
         * Replaces the generated toString; built with no argument this prints "NONE(config=null)".
         */
        override fun toString() = "NONE(config=$config)"
    }

    data class BackStep(
        override val config: NavigationConfig? = null,
    ) : Step, ConfigProvider {
        override fun describe() = StepNames.nameOf(this)

        override fun toString() = "BACK(config=$config)"
    }

    data class FinishFlowStep(
        override val config: NavigationConfig? = null,
    ) : Step, ConfigProvider {
        override fun describe() = StepNames.nameOf(this)

        override fun toString() = "FINISH_FLOW(config=$config)"
    }

    /**
     * Carries a result instead of a config and does not implement ConfigProvider, so a check that
     * step is ConfigProvider is false for it.
     */
    data class FinishWithSuccessStep(val success: NfcResult) : Step {
        override fun describe() = StepNames.nameOf(this)

        override fun toString() = "FINISH_WITH_SUCCESS(success=$success)"
    }

    /**
     * Equality and hashCode come from error's own equals and hashCode, so two steps wrapping
     * different exception objects are equal only if that type's equals says so.
     */
    data class FinishWithErrorStep(val error: BaseException) : Step {
        override fun describe() = StepNames.nameOf(this)

        override fun toString() = "FINISH_WITH_ERROR(error=$error)"
    }

    /**
     * Has no toString override, so printing it shows Any's default class name and hash text rather
     * than a short label.
     */
    object EmptyStep : Step {
        override fun describe() = StepNames.nameOf(this)
    }

    /**
     * How a step was left, as a finishing step's config tells it.
     */
    object Exit {
        /**
         * Declared order gives COMPLETED ordinal 0 and SKIPPED ordinal 1; reordering the constants
         * changes any ordinal-based use.
         */
        enum class Reason { COMPLETED, SKIPPED }
    }

    /**
     * Members route describe() through NfcStepNames, whose parameter admits only NfcStep values;
     * the result is still the full binary name, e.g.
     * "com.welrora.sdk.internal.Step$NfcStep$NfcIdleStep".
     */
    interface NfcStep : Step {
        /**
         * Defaults to the shared companion config. Passing null explicitly gives a step with no
         * config, which is not equal to NfcScannerStep().
         */
        data class NfcScannerStep(
            override val config: NavigationConfig? = Defaults.describe(),
        ) : NfcStep, ConfigProvider {
            override fun describe() = NfcStepNames.describe(this)

            override fun toString() = "NfcScanner(config=$config)"
        }

        /**
         * The only step whose config is a var. Data class equals and hashCode read the current
         * value, so reassigning config changes the hash of an instance already held in a
         * hash-based collection.
         */
        data class NfcDetailsStep(
            override var config: NavigationConfig? = null
        ) : NfcStep, ConfigProvider {
            override fun describe() = NfcStepNames.describe(this)

            override fun toString() = "Details(config=$config)"
        }

        data class NfcIntroductionStep(
            override val config: NavigationConfig? = null,
        ) : NfcStep, ConfigProvider {
            override fun describe() = NfcStepNames.describe(this)

            override fun toString() = "NfcIntroduction(config=$config)"
        }

        data class TypeScannerStep(
            override val config: NavigationConfig? = Defaults.describe(),
        ) : NfcStep, ConfigProvider {
            override fun describe() = NfcStepNames.describe(this)

            override fun toString() = "Scanner(config=$config)"
        }

        data class TypeDetailsStep(
            override val config: NavigationConfig? = null,
        ) : NfcStep, ConfigProvider {
            override fun describe() = NfcStepNames.describe(this)

            override fun toString() = "Type(config=$config)"
        }

        /**
         * NfcEmptyStep, NfcIdleStep, NfcLoadingStep and NfcDoneStep hold no state, so each exists
         * once and compares by identity.
         */
        object NfcEmptyStep : NfcStep {
            override fun describe() = NfcStepNames.describe(this)
        }

        object NfcIdleStep : NfcStep {
            override fun describe() = NfcStepNames.describe(this)
        }

        object NfcLoadingStep : NfcStep {
            override fun describe() = NfcStepNames.describe(this)
        }

        data class NationalityStep(
            override val config: NavigationConfig? = null,
        ) : NfcStep, ConfigProvider {
            override fun describe() = NfcStepNames.describe(this)

            override fun toString() = "Nationality(config=$config)"
        }

        /**
         * Across all families, every class with Scanner in its name and this summary step default
         * to Defaults.describe(); every other config-bearing step defaults to null.
         */
        data class NfcSummaryStep(
            override val config: NavigationConfig? = Defaults.describe(),
        ) : NfcStep, ConfigProvider {
            override fun describe() = NfcStepNames.describe(this)

            override fun toString() = "NfcSummary(config=$config)"
        }

        object NfcDoneStep : NfcStep {
            override fun describe() = NfcStepNames.describe(this)
        }

        /**
         * Gives the same output as StepNames.nameOf; the NfcStep parameter type only narrows what
         * callers may pass.
         */
        object NfcStepNames {
            fun describe(step: NfcStep) = StepNames.nameOf(step)
        }
    }

    /**
     * Holds only FrameEmptyStep, whose describe() gives
     * "com.welrora.sdk.internal.Step$FrameStep$FrameEmptyStep".
     */
    interface FrameStep : Step {
        object FrameEmptyStep : FrameStep {
            override fun describe() = FrameStepNames.describe(this)
        }

        object FrameStepNames {
            fun describe(step: FrameStep) = StepNames.nameOf(step)
        }
    }

    /**
     * PolicyOneStep through PolicyFiveStep are separate singletons; nothing here orders them, so
     * their numbering carries no sequence in code.
     */
    interface PolicyStep : Step {
        object PolicyIdleStep : PolicyStep {
            override fun describe() = PolicyStepNames.describe(this)
        }

        data class AgreementsStep(
            override val config: NavigationConfig? = null,
        ) : PolicyStep, ConfigProvider {
            override fun describe() = PolicyStepNames.describe(this)

            override fun toString() = "Agreements(config=$config)"
        }

        object PolicyTwoStep : PolicyStep {
            override fun describe() = PolicyStepNames.describe(this)
        }

        object PolicyThreeStep : PolicyStep {
            override fun describe() = PolicyStepNames.describe(this)
        }

        /**
         * Prints the same "SelfieScanner(config=...)" text as DocSelfieScannerStep; describe()
         * separates them as Step$PolicyStep$SelfieScannerStep versus
         * Step$DocStep$DocSelfieScannerStep.
         */
        data class SelfieScannerStep(
            override val config: NavigationConfig? = Defaults.describe(),
        ) : PolicyStep, ConfigProvider {
            override fun describe() = PolicyStepNames.describe(this)

            override fun toString() = "SelfieScanner(config=$config)"
        }

        object PolicyFourStep : PolicyStep {
            override fun describe() = PolicyStepNames.describe(this)
        }

        object PolicyFiveStep : PolicyStep {
            override fun describe() = PolicyStepNames.describe(this)
        }

        object PolicyOneStep : PolicyStep {
            override fun describe() = PolicyStepNames.describe(this)
        }
        object PolicyEmptyStep : PolicyStep {
            override fun describe() = PolicyStepNames.describe(this)
        }

        object PolicyStepNames {
            fun describe(step: PolicyStep) = StepNames.nameOf(step)
        }
    }

    interface SpecStep : Step {
        object SpecEmptyStep : SpecStep {
            override fun describe() = SpecStepNames.describe(this)
        }

        /**
         * Defaults to null, while its sibling SpecScannerStep takes the shared default config.
         */
        data class SpecDetailsStep(
            override val config: NavigationConfig? = null,
        ) : SpecStep, ConfigProvider {
            override fun describe() = SpecStepNames.describe(this)

            override fun toString() = "Details(config=$config)"
        }

        data class SpecScannerStep(
            override val config: NavigationConfig? = Defaults.describe(),
        ) : SpecStep, ConfigProvider {
            override fun describe() = SpecStepNames.describe(this)

            override fun toString() = "Scanner(config=$config)"
        }

        object SpecStepNames {
            fun describe(step: SpecStep) = StepNames.nameOf(step)
        }
    }

    interface ReviewStep : Step {
        /**
         * ReviewScannerStep, HelperScannerStep and ObjectScannerStep have the same field, default
         * and toString text, yet data class equals checks the class, so ReviewScannerStep() !=
         * HelperScannerStep().
         */
        data class ReviewScannerStep(
            override val config: NavigationConfig? = Defaults.describe(),
        ) : ReviewStep, ConfigProvider {
            override fun describe() = ReviewStepNames.describe(this)

            override fun toString() = "Scanner(config=$config)"
        }

        object ReviewStepNames {
            fun describe(step: ReviewStep) = StepNames.nameOf(step)
        }
    }

    interface HelperStep : Step {
        data class HelperScannerStep(
            override val config: NavigationConfig? = Defaults.describe(),
        ) : HelperStep, ConfigProvider {
            override fun describe() = HelperStepNames.describe(this)

            override fun toString() = "Scanner(config=$config)"
        }

        object HelperStepNames {
            fun describe(step: HelperStep) = StepNames.nameOf(step)
        }
    }

    interface AuxStep : Step {
        /**
         * AuxFirstStep and AuxSecondStep are stateless singletons; for example,
         * AuxSecondStep.describe() gives "com.welrora.sdk.internal.Step$AuxStep$AuxSecondStep".
         */
        object AuxFirstStep : AuxStep {
            override fun describe() = AuxStepNames.describe(this)
        }

        object AuxSecondStep : AuxStep {
            override fun describe() = AuxStepNames.describe(this)
        }

        object AuxStepNames {
            fun describe(step: AuxStep) = StepNames.nameOf(step)
        }
    }

    interface ObjectStep : Step {
        data class ObjectScannerStep(
            override val config: NavigationConfig? = Defaults.describe(),
        ) : ObjectStep, ConfigProvider {
            override fun describe() = ObjectStepNames.describe(this)

            override fun toString() = "Scanner(config=$config)"
        }

        object ObjectStepNames {
            fun describe(step: ObjectStep) = StepNames.nameOf(step)
        }
    }

    interface ScanStep : Step {
        /**
         * Its describe() is "com.welrora.sdk.internal.Step$ScanStep$ScannerStep"; ScanIdleStep in
         * the same family shares ScanStepNames.
         */
        data class ScannerStep(
            override val config: NavigationConfig? = Defaults.describe(),
        ) : ScanStep, ConfigProvider {
            override fun describe() = ScanStepNames.describe(this)

            override fun toString() = "Scanner(config=$config)"
        }

        object ScanIdleStep : ScanStep {
            override fun describe() = ScanStepNames.describe(this)
        }

        object ScanStepNames {
            fun describe(step: ScanStep) = StepNames.nameOf(step)
        }
    }

    interface MiscStep : Step {
        /**
         * MiscEmptyStep is the only member of this family.
         */
        object MiscEmptyStep : MiscStep {
            override fun describe() = MiscStepNames.describe(this)
        }

        object MiscStepNames {
            fun describe(step: MiscStep) = StepNames.nameOf(step)
        }
    }

    interface DocStep : Step {
        object DocEmptyStep : DocStep {
            override fun describe() = DocStepNames.describe(this)
        }

        data class DocSelfieScannerStep(
            override val config: NavigationConfig? = Defaults.describe(),
        ) : DocStep, ConfigProvider {
            override fun describe() = DocStepNames.describe(this)

            override fun toString() = "SelfieScanner(config=$config)"
        }

        /**
         * Its "LocationScanner(config=...)" text appears nowhere else among these steps, and like
         * the other scanner steps it defaults to the shared config.
         */
        data class DocLocationScannerStep(
            override val config: NavigationConfig? = Defaults.describe(),
        ) : DocStep, ConfigProvider {
            override fun describe() = DocStepNames.describe(this)

            override fun toString() = "LocationScanner(config=$config)"
        }

        /**
         * Like every family's names object, this one delegates to StepNames.nameOf, so a new
         * family's names object needs only the same one-line body.
         */
        object DocStepNames {
            fun describe(step: DocStep) = StepNames.nameOf(step)
        }
    }
}
